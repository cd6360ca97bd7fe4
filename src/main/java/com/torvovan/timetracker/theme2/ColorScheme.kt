/*
 * Keeps a theme's eight colours and a dark-mode flag, each in its own MutableState field, and
 * exposes the colours through one getter apiece. A scheme can be built from Color values, or from
 * raw Long colour values through the companion's invoke. copy returns a new ColorScheme object
 * that holds the given values and takes the current value of every one left out. copyFrom instead
 * writes another scheme's colours into this instance's existing holders.
 */
package com.torvovan.timetracker.theme2
import b.c.f.g.*
import b.c.e.*

import androidx.compose.runtime.MutableState
import b.c.e.bF
import androidx.compose.ui.graphics.Color

class ColorScheme {
    private val primary: MutableState<Color>
    private val secondary: MutableState<Color>
    private val background: MutableState<Color>
    private val tertiary: MutableState<Color>
    private val onBackground: MutableState<Color>
    private val surface: MutableState<Color>
    private val error: MutableState<Color>
    private val onPrimary: MutableState<Color>
    /**
     * No getter reads this flag. Only copy uses it, as the default for the new scheme's darkMode.
     */
    private val darkMode: MutableState<Boolean>

    fun getPrimary() = primary.value

    fun getSecondary() = secondary.value

    fun getBackground() = background.value

    fun getTertiary() = tertiary.value

    fun getOnBackground() = onBackground.value

    fun getSurface() = surface.value

    fun getError() = error.value

    fun getOnPrimary() = onPrimary.value

    /**
     * Here tertiary comes before background, which is not the order copy uses. copy passes named
     * arguments, so the values still land in the right places.
     */
    constructor(
        primary: Color,
        secondary: Color,
        tertiary: Color,
        background: Color,
        surface: Color,
        error: Color,
        onBackground: Color,
        onPrimary: Color,
        darkMode: Boolean
    ) {
        this.primary = bF.a(primary, null, 2, null)
        this.secondary = bF.a(secondary, null, 2, null)
        this.background = bF.a(background, null, 2, null)
        this.tertiary = bF.a(tertiary, null, 2, null)
        this.onBackground = bF.a(onBackground, null, 2, null)
        this.surface = bF.a(surface, null, 2, null)
        this.error = bF.a(error, null, 2, null)
        this.onPrimary = bF.a(onPrimary, null, 2, null)
        this.darkMode = bF.a(darkMode, null, 2, null)
    }


    /**
     * Each Long is turned into a ULong bit for bit and used as the Color's raw value. A negative
     * Long therefore keeps its bit pattern and is not rejected.
     */
    companion object {
        // The compiled callers hand the colours over unboxed
        operator fun invoke(
            primary: Long, secondary: Long, tertiary: Long, background: Long, surface: Long, error: Long,
            onBackground: Long, onPrimary: Long, darkMode: Boolean
        ) = ColorScheme(Color(primary.toULong()), Color(secondary.toULong()), Color(tertiary.toULong()), Color(background.toULong()),
            Color(surface.toULong()), Color(error.toULong()), Color(onBackground.toULong()), Color(onPrimary.toULong()), darkMode)
    }

    /**
     * Calling copy() with no arguments gives a separate ColorScheme object with all the same
     * values.
     */
    fun copy(
        primary: Color = this.getPrimary(),
        secondary: Color = this.getSecondary(),
        background: Color = this.getBackground(),
        tertiary: Color = this.getTertiary(),
        onBackground: Color = this.getOnBackground(),
        surface: Color = this.getSurface(),
        error: Color = this.getError(),
        onPrimary: Color = this.getOnPrimary(),
        darkMode: Boolean = this.darkMode.value
    ): ColorScheme {
        return ColorScheme(
            primary = primary,
            secondary = secondary,
            background = background,
            tertiary = tertiary,
            onBackground = onBackground,
            surface = surface,
            error = error,
            onPrimary = onPrimary,
            darkMode = darkMode
        )
    }

    // Takes over every color of colorScheme; darkMode stays as it is.
    fun copyFrom(colorScheme: ColorScheme){
        // Each value is read through colorScheme's getter before it is handed to this instance's
        // holder. If colorScheme is this same object, every holder gets its own current value
        // back.
        this.primary.a(colorScheme.getPrimary())
        this.secondary.a(colorScheme.getSecondary())
        this.background.a(colorScheme.getBackground())
        this.tertiary.a(colorScheme.getTertiary())
        this.onBackground.a(colorScheme.getOnBackground())
        this.surface.a(colorScheme.getSurface())
        this.error.a(colorScheme.getError())
        this.onPrimary.a(colorScheme.getOnPrimary())
    }

}
