/*
 * Bundles one colour set and one dimension set into a single theme value.
 */
package com.torvovan.timetracker.theme2

data class AppThemeValues(
    val colors: AppThemeColors,
    val dimensions: AppThemeDimensions
)
