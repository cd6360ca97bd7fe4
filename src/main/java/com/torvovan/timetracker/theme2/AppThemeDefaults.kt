/*
 * Builds one fixed AppThemeValues instance that pairs a light and a dark colour for each theme
 * role and sets icon and text sizes. Several roles reuse ThemePalette colours. textColor and
 * searchBarTextColor swap baseColor: they take its dark variant in light mode and its light
 * variant in dark mode. buttonText uses baseColor.light in both modes. Icon sizes are plain dp
 * values. Heading sizes run from h0 at 20 sp down to h3 at 14 sp, and defaultText is 18 sp.
 */
package com.torvovan.timetracker.theme2
import b.c.f.g.*
import b.c.f.t.*

import androidx.compose.ui.graphics.Color
import b.c.f.g.o
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.sp

object AppThemeDefaults {
    /**
     * Initialized once, when AppThemeDefaults is first accessed, and then shared by every reader.
     */
    val defaultTheme = AppThemeValues(
        colors = AppThemeColors(
            appBackground1 = ThemePalette.colors.baseColor.copy(),
            appBackground2 = AppThemeColor(
                light = o.a(0xFFEEF5FF), // Light mode variant
                dark = o.a(0xFF392467)  // Dark mode variant
            ),
            sectionBackground =AppThemeColor(
                light = Color.White, // Light mode variant
                dark = ThemePalette.colors.baseColor.dark  // Dark mode variant
            ),
            textColor =AppThemeColor(
                light = ThemePalette.colors.baseColor.dark, // Light mode variant
                dark = ThemePalette.colors.baseColor.light  // Dark mode variant
            ) ,
            buttonText =AppThemeColor(
                light = ThemePalette.colors.baseColor.light, // Light mode variant
                dark = ThemePalette.colors.baseColor.light  // Dark mode variant
            ),
            buttonBackground =ThemePalette.colors.buttonBackgroundColor.copy() ,
            searchBarBackground =ThemePalette.colors.searchBarBackgroundColor.copy() ,
            searchBarTextColor =AppThemeColor(
                light = ThemePalette.colors.baseColor.dark, // Light mode variant
                dark = ThemePalette.colors.baseColor.light  // Dark mode variant
            )
        ),
        dimensions = AppThemeDimensions(
            iconSmallSize = AppThemeDimension(dp = Dp(5f)),
            iconMediumSize = AppThemeDimension(dp = Dp(10f)),
            iconLargeSize = AppThemeDimension(dp = Dp(50f)),

            h0 = AppThemeTextDimension(
                fontSize = 20.sp
            ),
            h1 = AppThemeTextDimension(
                fontSize = 18.sp
            ),
            h2= AppThemeTextDimension(
                fontSize = 16.sp
            ),
            h3 = AppThemeTextDimension(
                fontSize = 14.sp
            ),
            defaultText = AppThemeTextDimension(
                fontSize = 18.sp
            )
        )
    )
}
