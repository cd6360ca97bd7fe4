/*
 * Bundles eight AppThemeColor values; the three backgrounds are reassignable vars, while the other
 * five are read-only.
 */
package com.torvovan.timetracker.theme2

data class AppThemeColors(
    var appBackground1: AppThemeColor,
    var appBackground2: AppThemeColor,
    var sectionBackground: AppThemeColor,
    val textColor: AppThemeColor,
    val buttonText: AppThemeColor,
    val buttonBackground: AppThemeColor,
    val searchBarBackground: AppThemeColor,
    val searchBarTextColor: AppThemeColor,
)
