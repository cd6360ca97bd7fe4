/*
 * Holds one theme size as a fixed dp with optional bounds and percentages; value defaults to zero
 * dp.
 */
package com.torvovan.timetracker.theme2
import b.c.f.t.*

import androidx.compose.ui.unit.Dp

data class AppThemeDimension(
    val dp: Dp,
    val minDp: Dp? = null,
    val maxDp: Dp? = null,
    val percentage: Double? = null,
    val percentageMin: Double? = null,
    val percentageMax: Double? = null,
    val value: Dp = Dp(0f)

)
