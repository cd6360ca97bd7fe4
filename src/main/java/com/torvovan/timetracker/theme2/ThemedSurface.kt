/*
 * Wraps content in an app theme whose color scheme, typography and dimensions are published as
 * composition locals. The color scheme is copied once per call site and updated from the passed
 * scheme on each composition, so descendants keep reading one object. A stored lambda lets a
 * Composer-taking overload reach the composable form.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@Composable
fun ThemedSurface(
    darkMode: Boolean = false,
    colors: ColorScheme = if (darkMode) ColorPresets.createDarkScheme() else ColorPresets.createLightScheme(),
    typography: AppTypography = ThemeAccessors.typography,
    dimensions: AppDimensions = ThemeAccessors.dimensions,
    content: @Composable () -> Unit
) {
    // One remembered instance, refreshed from the current base scheme on every composition
    val colorsCopy = remember { colors.copy() }
    // Remember keeps the copy made on first composition, so this call is what brings later colors
    // values, such as a darkMode switch, into it.
    colorsCopy.copyFrom(colors)

    // The remembered copy is provided instead of colors, so descendants see the same instance
    // across recompositions.
    CompositionLocalProvider(
        ColorPresets.defaultScheme provides colorsCopy,
        dimensionsLocal provides dimensions,
        typographyLocal provides typography,
    ) {
        SideEffect { }
        content()
    }
}

/**
 * Adapts Composer-taking content into a plain composable by calling it with the current composer
 * and 0 for its int argument.
 */
private val themedSurface: @Composable (Boolean, (Composer, Int) -> Any?) -> Unit = { darkMode, content ->
    ThemedSurface(darkMode) { content(currentComposer, 0) }
}

// The compiled call form: colors, typography and dimensions take their defaults
@JvmName("ThemedSurfaceWithComposer")
fun ThemedSurface(
    darkMode: Boolean, colors: ColorScheme?, typography: AppTypography?, dimensions: AppDimensions?,
    content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) {
    (themedSurface as ComposableLambda).invoke(darkMode, content, composer, 0)
}
