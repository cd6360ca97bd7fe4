/*
 * Defines the pause variant of the gradient icon as a composable run inside an animated-visibility
 * scope, using the solid FontAwesome Pause glyph.
 */
package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

import androidx.compose.animation.AnimatedVisibilityScope

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Pause

import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.screen.issues.GradientIcon

internal val GradientPauseIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    GradientIcon(
        FontAwesomeIcons.Solid.Pause,
        listOf(
            WebUtils.decodeLong("f43b47"),
            WebUtils.decodeLong("453a94")
        ),
        WebUtils.decodeLong("f6f3ff")
    )
}
