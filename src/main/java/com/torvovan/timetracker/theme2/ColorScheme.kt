package com.torvovan.timetracker.theme2
import b.c.f.g.*
import b.c.e.*

import b.c.e.aB
import b.c.e.bF
import b.c.e.bZ
import androidx.compose.ui.graphics.Color

class ColorScheme {
    private val primary: aB
    private val secondary: aB
    private val background: aB
    private val tertiary: aB
    private val onBackground: aB
    private val surface: aB
    private val error: aB
    private val onPrimary: aB
    private val darkMode: aB

    fun getPrimary() = (primary as bZ).b() as Color

    fun getSecondary() = (secondary as bZ).b() as Color

    fun getBackground() = (background as bZ).b() as Color

    fun getTertiary() = (tertiary as bZ).b() as Color

    fun getOnBackground() = (onBackground as bZ).b() as Color

    fun getSurface() = (surface as bZ).b() as Color

    fun getError() = (error as bZ).b() as Color

    fun getOnPrimary() = (onPrimary as bZ).b() as Color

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


    companion object {
        // The compiled callers hand the colours over unboxed
        operator fun invoke(
            primary: Long, secondary: Long, tertiary: Long, background: Long, surface: Long, error: Long,
            onBackground: Long, onPrimary: Long, darkMode: Boolean
        ) = ColorScheme(Color(primary.toULong()), Color(secondary.toULong()), Color(tertiary.toULong()), Color(background.toULong()),
            Color(surface.toULong()), Color(error.toULong()), Color(onBackground.toULong()), Color(onPrimary.toULong()), darkMode)
    }

    fun copy(
        primary: Color = this.getPrimary(),
        secondary: Color = this.getSecondary(),
        background: Color = this.getBackground(),
        tertiary: Color = this.getTertiary(),
        onBackground: Color = this.getOnBackground(),
        surface: Color = this.getSurface(),
        error: Color = this.getError(),
        onPrimary: Color = this.getOnPrimary(),
        darkMode: Boolean = (this.darkMode as bZ).b() as Boolean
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
