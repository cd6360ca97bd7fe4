package com.torvovan.timetracker.theme

import com.torvovan.timetracker.theme2.ThemeManager

// The theme2 colours under the names the screens use
object AppTheme {
    /**
     * Getters, so each read goes to the current ThemeManager.defaultColors rather than a value
     * fixed at first use.
     */
    object colors {
        val warning get() = ThemeManager.defaultColors.orange
        val success get() = ThemeManager.defaultColors.green
        val sheetBackground get() = ThemeManager.defaultColors.dialogBackgroundColor
        val cardBackground get() = ThemeManager.defaultColors.cardBackground
    }
}
