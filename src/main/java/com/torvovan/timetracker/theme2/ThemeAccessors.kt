/*
 * Gives composables one place to read the current colour scheme, typography and dimensions from
 * their composition locals, with fixed JVM getter names.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.runtime.Composable

object ThemeAccessors {
    @get:JvmName(name = "getColors")
    val colors: ColorScheme
        /**
         * Only readable during composition, since .current resolves the nearest provided value.
         */
        @Composable get() = ColorPresets.defaultScheme.current

    @get:JvmName(name = "getTypography")
    val typography: AppTypography
        @Composable get() = typographyLocal.current

    @get:JvmName(name = "getDimensions")
    val dimensions: AppDimensions
        @Composable get() = dimensionsLocal.current

}
