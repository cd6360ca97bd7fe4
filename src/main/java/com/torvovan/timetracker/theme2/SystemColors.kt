/*
 * Supplies a named palette in which each entry pairs two opaque Colors in a ThemeColor. Every
 * field has a default, so SystemColors() builds the whole set, and the data-class copy lets a
 * caller replace single entries by name while keeping the rest.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.ui.graphics.Color

/**
 * Color(Long) reads each literal as 0xAARRGGBB, and all use alpha FF. gray1 repeats one value in
 * both slots, while from gray2 to gray6 the first Color lightens step by step (AEAEB2 up to
 * F2F2F7) and the second darkens (636366 down to 1C1C1E).
 */
data class SystemColors(
    val red: ThemeColor = ThemeColor(
        Color(0xFFFF3B2F),
        Color(0xFFFF453A)
    ),
    val orange: ThemeColor = ThemeColor(
        Color(0xFFFF9500),
        Color(0xFFFF9F0A),
    ),
    val yellow: ThemeColor = ThemeColor(
        Color(0xFFFFCC02),
        Color(0xFFFFD709),
    ),
    val green: ThemeColor = ThemeColor(
        Color(0xFF27CD41),
        Color(0xFF32D74B),
    ),
    val mint: ThemeColor = ThemeColor(
        Color(0xFF04C7BE),
        Color(0xFF67D4CF),
    ),
    val teal: ThemeColor = ThemeColor(
        Color(0xFF59ADC4),
        Color(0xFF6AC4DC),
    ),
    val cyan: ThemeColor = ThemeColor(
        Color(0xFF54BEF0),
        Color(0xFF5AC8F4),
    ),
    val blue: ThemeColor = ThemeColor(
        Color(0xFF007AFF),
        Color(0xFF0A84FF),
    ),
    val indigo: ThemeColor = ThemeColor(
        Color(0xFF5856D7),
        Color(0xFF5E5CE6),
    ),
    val purple: ThemeColor = ThemeColor(
        Color(0xFF5E5CE6),
        Color(0xFF5E5CE6),
    ),
    val pink: ThemeColor = ThemeColor(
        Color(0xFFFF2D55),
        Color(0xFFFF375F),
    ),
    val brown: ThemeColor = ThemeColor(
        Color(0xFFA2845E),
        Color(0xFFAC8E68),
    ),
    val gray1: ThemeColor = ThemeColor(
        Color(0xFF8E8E93),
        Color(0xFF8E8E93),
    ),
    val gray2: ThemeColor = ThemeColor(
        Color(0xFFAEAEB2),
        Color(0xFF636366),
    ),
    val gray3: ThemeColor = ThemeColor(
        Color(0xFFC7C7CC),
        Color(0xFF48484A),
    ),
    val gray4: ThemeColor = ThemeColor(
        Color(0xFFD1D1D6),
        Color(0xFF3A3A3C),
    ),
    val gray5: ThemeColor = ThemeColor(
        Color(0xFFE5E5EA),
        Color(0xFF2C2C2E),
    ),
    val gray6: ThemeColor = ThemeColor(
        Color(0xFFF2F2F7),
        Color(0xFF1C1C1E),
    )
)
