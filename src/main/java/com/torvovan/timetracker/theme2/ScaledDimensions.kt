/*
 * Lists the default scalable sizes that ThemeManager resolves. Each is given as a percentage of
 * width, and some also have a fixed dp. The entries are Dimension objects, and
 * ThemeManager.applyAllScales writes their resolved value into them in place.
 */
package com.torvovan.timetracker.theme2

/**
 * Where valueDp is set, ThemeManager's fallback picks it before valueWidthPercent. So the four
 * sizes that set valueDp stay fixed unless device-specific fields are set.
 */
data class ScaledDimensions(
    val itemMarginLeftRight: Dimension = Dimension(valueWidthPercent = 1.0),
    val itemMarginTopBottom: Dimension = Dimension(valueWidthPercent = 2.0),
    val sectionItemBorderWidth: Dimension = Dimension(valueWidthPercent = 0.3),
    val sectionItemBorderRadius: Dimension = Dimension(valueWidthPercent = 1.0),
    val sectionItemWidth: Dimension = Dimension(valueWidthPercent = 14.0),
    val bottomSheetTopPadding: Dimension = Dimension(valueWidthPercent = 2.0),
    var sectionHeightSpacer: Dimension = Dimension(valueWidthPercent = 5.0),
    var paragraphHeightSpacer: Dimension = Dimension(valueWidthPercent = 5.0),
    var defaultFontSize: Dimension = Dimension(valueDp = 15.0, valueWidthPercent = 1.0),
    var fullscreenButtonSize: Dimension = Dimension(valueDp = 50.0, valueWidthPercent = 5.0),
    var fullscreenButtonInsidePadding: Dimension = Dimension(valueDp = 10.0, valueWidthPercent = 1.0),
    var locationInfoIcon: Dimension = Dimension(valueDp = 30.0, valueWidthPercent = 2.0),
)
