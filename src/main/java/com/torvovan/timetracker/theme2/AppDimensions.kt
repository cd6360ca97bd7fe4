/*
 * Holds the app's three padding sizes as Dp values with fixed defaults.
 */
package com.torvovan.timetracker.theme2
import b.c.f.t.*

import androidx.compose.ui.unit.Dp

data class AppDimensions(
    val paddingSmall: Dp = Dp(4.0f),
    val paddingMedium: Dp = Dp(8.0f),
    val paddingLarge: Dp = Dp(24.0f)
)
