package com.torvovan.timetracker.theme2

data class AppTheme2(
    val colors: AppThemeColors,
    val dimensions: AppThemeDimensions
)
