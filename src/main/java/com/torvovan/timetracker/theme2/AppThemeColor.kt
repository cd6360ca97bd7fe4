package com.torvovan.timetracker.theme2
import b.c.f.g.*

import androidx.compose.ui.graphics.Color

data class AppThemeColor(
    var light: Color,
    var dark: Color
) {
    /**
     * Builds both colours from raw Long bits; toULong keeps the bits unchanged.
     */
    companion object {
        // The compiled callers hand the colours over unboxed
        operator fun invoke(light: Long, dark: Long) = AppThemeColor(Color(light.toULong()), Color(dark.toULong()))
    }
}

typealias ThemeColor = AppThemeColor
