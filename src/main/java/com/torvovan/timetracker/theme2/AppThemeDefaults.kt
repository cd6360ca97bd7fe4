package com.torvovan.timetracker.theme2

import b.c.f.g.m
import b.c.f.g.o
import b.c.f.t.f_2
import b.c.f.t.t

object AppThemeDefaults {
    val defaultTheme = AppTheme2(
        colors = AppThemeColors(
            appBackground1 = ThemePalette.colors.baseColor.copy(),
            appBackground2 = AppThemeColor(
                light = o.a(0xFFEEF5FF), // Light mode variant
                dark = o.a(0xFF392467)  // Dark mode variant
            ),
            sectionBackground =AppThemeColor(
                light = m.e(), // Light mode variant
                dark = ThemePalette.colors.baseColor.dark  // Dark mode variant
            ),
            textColor =AppThemeColor(
                light = ThemePalette.colors.baseColor.light, // Light mode variant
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
            iconSmallSize = AppThemeDimension(dp = f_2(50f)),
            iconMediumSize = AppThemeDimension(dp = f_2(5f)),
            iconLargeSize = AppThemeDimension(dp = f_2(10f)),

            h0 = AppThemeTextDimension(
                fontSize = t.a(20)
            ),
            h1 = AppThemeTextDimension(
                fontSize = t.a(18)
            ),
            h2= AppThemeTextDimension(
                fontSize = t.a(16)
            ),
            h3 = AppThemeTextDimension(
                fontSize = t.a(14)
            ),
            defaultText = AppThemeTextDimension(
                fontSize = t.a(18)
            )
        )
    )
}
