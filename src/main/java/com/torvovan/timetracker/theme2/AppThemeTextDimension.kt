/*
 * Holds the size settings for one text style: a required font size plus optional sp and percentage
 * bounds.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * Only fontSize is required; the bounds default to null and value starts at 0.sp.
 */
data class AppThemeTextDimension(
    val fontSize: TextUnit,
    val minSp: TextUnit? = null,
    val maxSp: TextUnit? = null,
    val percentage: Double? = null,
    val percentageMin: Double? = null,
    val percentageMax: Double? = null,
    val value: TextUnit = 0.sp
)
