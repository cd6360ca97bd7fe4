/*
 * Default light and dark colour pairs for the base, button and search-bar colours.
 * ThemePalette.colors holds one shared instance of these defaults.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.ui.graphics.Color

data class ThemePaletteColors(
    val baseColor: AppThemeColor = AppThemeColor(light = Color(0xFF392467), dark = Color(0xFFEEF5FF)),
    val buttonBackgroundColor: AppThemeColor = AppThemeColor(light = Color(0xFF007AFF), dark = Color(0xFF504FC7)),
    val searchBarBackgroundColor: AppThemeColor = AppThemeColor(light = Color(0xFFF2F2F7), dark = Color(0xFF1C1C1E)),
)

object ThemePalette {
    val colors = ThemePaletteColors()
}
