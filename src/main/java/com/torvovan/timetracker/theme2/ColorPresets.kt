/*
 * Supplies fixed light and dark ColorScheme presets built from Long literals passed through o.a.
 * Private fields are set once, when the object is first used. The two builders mix those fields
 * with inline literals and differ in their colors and the darkMode flag. defaultScheme hands the
 * light builder's wrapper to G.a.
 */
package com.torvovan.timetracker.theme2
import b.c.f.g.*
import b.c.e.*

import b.c.e.G
import androidx.compose.ui.graphics.Color
import b.c.f.g.o

object ColorPresets {
    /**
     * Some presets share a literal: primaryColor equals secondaryColor and lightBackground equals
     * mutedColor, so editing one leaves its twin unchanged.
     */
    private val amber = o.a(4294947840L)
    private val black = o.a(4278190080L)
    private val primaryColor = o.a(4285297274L)
    private val white = o.a(4294967295L)
    private val lightBackground = o.a(4292223522L)
    private val brightBlue = o.a(4278204415L)
    private val darkBackground = o.a(4294638330L)
    private val secondaryColor = o.a(4285297274L)
    private val nearBlack = o.a(4278782474L)
    private val mutedColor = o.a(4292223522L)

    // 创建浅色主题的预设配色（参数均未使用，始终返回固定配色）
    fun createLightScheme(
        sourceColorArgb: Long = 0,
        contrastLevel: Long = 0,
        primary: Long = 0,
        secondary: Long = 0,
        tertiary: Long = 0,
        neutral:Long = 0,
        neutralVariant:Long = 0,
        error: Long = 0,
        platform: Int = 0
    ): ColorScheme {
       // The tertiary and error fields read primaryColor and lightBackground, whose literals match
       // the dark scheme's secondaryColor and mutedColor, so both schemes get the same tertiary
       // and error values.
       return ColorScheme(
            primary = o.a(4294571510L),
            secondary = o.a(4278221567L),
            background = darkBackground,
            tertiary = primaryColor,
            onBackground = o.a(4280032286L),
            surface = o.a(4291089407L),
            error = lightBackground,
            onPrimary = Color.b(),
           darkMode = false
        )
    }

    // 创建深色主题的预设配色（参数均未使用，始终返回固定配色）
    fun createDarkScheme(
        sourceColorArgb: Long = 0,
        contrastLevel: Long = 0,
        primary: Long = 0,
        secondary: Long = 0,
        tertiary: Long = 0,
        neutral:Long = 0,
        neutralVariant:Long = 0,
        error: Long = 0,
        platform: Int = 0
    ): ColorScheme {
        // The onBackground literal repeats the light scheme's primary literal as a separate copy,
        // so editing one scheme leaves the other as it is.
        return ColorScheme(
            primary = o.a(4294967295L),
            secondary = o.a(4284374247L),
            background = o.a(4278190080L),
            tertiary = secondaryColor,
            onBackground = o.a(4294571510L),
            surface = o.a(4279976369L),
            error = mutedColor,
            onPrimary = Color.e(),
            darkMode = true
        )
    }

    // 以浅色配色为默认值
    val defaultScheme = G.a(::createDefaultScheme)

    /**
     * This method is passed by reference rather than called, so G.a decides when it runs.
     */
    private fun createDefaultScheme(): ColorScheme {
        // Here platform is 255 instead of 0, but the result still matches a plain
        // createLightScheme() call.
        return createLightScheme(
            sourceColorArgb = 0,
            contrastLevel = 0,
            primary = 0,
            secondary = 0,
            tertiary = 0,
            neutral= 0,
            neutralVariant= 0,
            error = 0,
            platform = 255
        )
    }
}
