/*
 * Describes one layout size as a Dp value plus optional fixed-dp and width- or height-percentage
 * settings for mobile, tablet and TV.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * Only valueWidthPercent has no default; value is the one var, so it can be reassigned later and
 * still counts in equals and hashCode.
 */
data class Dimension(
    var value: Dp = 0.dp,
    val valueDp: Double? = null,
    val valueWidthPercent: Double,
    val mobileWidthPercent: Double? = null,
    val tabletWidthPercent: Double? = null,
    val tvWidthPercent: Double? = null,
    val mobileHeightPercent: Double? = null,
    val tabletHeightPercent: Double? = null,
    val tvHeightPercent: Double? = null,
    val mobileDp: Double? = null,
    val tabletDp: Double? = null,
    val tvDp: Double? = null,
)
