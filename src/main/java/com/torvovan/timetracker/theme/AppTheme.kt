package com.torvovan.timetracker.theme

import com.torvovan.timetracker.theme2.ThemeManager

// The theme2 colours under the names the screens use
object AppTheme {
    object colors {
        val warning get() = ThemeManager.defaultTypography.orange
        val success get() = ThemeManager.defaultTypography.green
        val sheetBackground get() = ThemeManager.defaultTypography.dialogBackgroundColor
        val cardBackground get() = ThemeManager.defaultTypography.cardBackground
    }
}
