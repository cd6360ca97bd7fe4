/*
 * Defines the play variant of the gradient icon as a composable run inside an animated-visibility
 * scope, using the solid FontAwesome Play glyph.
 */
package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

import androidx.compose.animation.AnimatedVisibilityScope

import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Play

import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.screen.issues.GradientIcon

internal val GradientPlayIcon: @Composable AnimatedVisibilityScope.() -> Unit = {
    GradientIcon(
        FontAwesomeIcons.Solid.Play,
        listOf(
            WebUtils.decodeLong("4facfe"),
            WebUtils.decodeLong("00f2fe")
        ),
        WebUtils.decodeLong("dfe9f3")
    )
}
