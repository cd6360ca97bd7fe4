/*
 * Holds a fixed set of named text sizes, each given both as an sp value and as a width percent,
 * with defaults so callers override single entries via the constructor or copy.
 */
package com.torvovan.timetracker.theme2

/**
 * Most defaults set the width percent to a tenth of the sp value, as h2 with 20 and 2.0;
 * defaultFontSize differs at 15 and 1.0.
 */
data class ScaledFontSizes(
    val h0: FontDimension = FontDimension(
        valueSp = 40.0,
        valueWidthPercent = 4.0
    ),

    val h1: FontDimension = FontDimension(
        valueSp = 25.0,
        valueWidthPercent = 2.5
    ),
    val h2: FontDimension = FontDimension(
        valueSp = 20.0,
        valueWidthPercent = 2.0,
    ),
    val h3: FontDimension = FontDimension(
        valueSp = 18.0,
        valueWidthPercent = 1.8,
    ),
    val h4: FontDimension = FontDimension(
        valueSp = 16.0,
        valueWidthPercent = 1.6,
    ),
    val defaultFontSize: FontDimension = FontDimension(
        valueSp = 15.0,
        valueWidthPercent = 1.0
    ),
    val fullscreenTitle: FontDimension = FontDimension(
        valueSp = 40.0,
        valueWidthPercent = 4.0
    ),
    val subtext: FontDimension = FontDimension(
        valueSp = 12.0,
        valueWidthPercent = 1.2
    )
)
