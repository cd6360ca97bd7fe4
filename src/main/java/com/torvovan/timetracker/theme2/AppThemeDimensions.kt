package com.torvovan.timetracker.theme2

data class AppThemeDimensions(
    val searchBarHeight: ThemeDimension,
    val iconTextSpacing: ThemeDimension,
    val layoutPadding: ThemeDimension,
    val h1: AppThemeTextDimension,
    val h2: AppThemeTextDimension,
    val h3: AppThemeTextDimension,
    val text: AppThemeTextDimension,
    val menuText: AppThemeTextDimension,
)
