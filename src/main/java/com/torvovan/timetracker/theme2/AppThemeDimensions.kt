/*
 * Bundles a theme's icon sizes and text-size settings into one value object.
 */
package com.torvovan.timetracker.theme2

/**
 * Has no defaults, so all eight entries must be supplied when it is built.
 */
data class AppThemeDimensions(
    val iconSmallSize: AppThemeDimension,
    val iconMediumSize: AppThemeDimension,
    val iconLargeSize: AppThemeDimension,
    val h0: AppThemeTextDimension,
    val h1: AppThemeTextDimension,
    val h2: AppThemeTextDimension,
    val h3: AppThemeTextDimension,
    val defaultText: AppThemeTextDimension,
)
