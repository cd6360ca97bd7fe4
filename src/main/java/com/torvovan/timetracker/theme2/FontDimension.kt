/*
 * Holds one font size as a TextUnit alongside optional sp figures and width or height percentages
 * for each device kind.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * valueWidthPercent has no default, so every construction must pass it.
 */
data class FontDimension(
    var value: TextUnit = 10.0.sp,
    val valueSp: Double? = null,
    val valueWidthPercent: Double,
    val mobileWidthPercent: Double? = null,
    val tabletWidthPercent: Double? = null,
    val tvWidthPercent: Double? = null,
    val mobileHeightPercent: Double? = null,
    val tabletHeightPercent: Double? = null,
    val tvHeightPercent: Double? = null,
    val mobileSp: Double? = null,
    val tabletSp: Double? = null,
    val tvSp: Double? = null,
)
