package com.torvovan.timetracker.theme2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember

@Composable
fun ThemedSurface(
    darkMode: Boolean = false,
    colors: ColorScheme = AppTheme.colors,
    typography: AppTypography = AppTheme.typography,
    dimensions: AppDimensions = AppTheme.dimensions,
    content: @Composable () -> Unit
) {
    val baseColors = if (darkMode) ColorPresets.createDarkScheme() else ColorPresets.createLightScheme()

    // One remembered instance, refreshed from the current base scheme on every composition
    val colorsCopy = remember { baseColors.copy() }
    colorsCopy.copyFrom(baseColors)

    CompositionLocalProvider(
        ColorPresets.localColors provides colorsCopy,
        DimensionsLocal.localDimensions provides dimensions,
        typographyLocal provides typography,
    ) {
        SideEffect { }
        content()
    }
}
