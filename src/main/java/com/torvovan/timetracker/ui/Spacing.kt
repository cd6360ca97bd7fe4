/*
 * Adds a vertical spacer whose height comes from the theme's default dimensions, chosen by a
 * paragraph or section style. An overload that takes a composer and flags falls back to paragraph
 * when style is null.
 */
package com.torvovan.timetracker.ui
import b.c.f.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * Adds a spacer sized by the [ThemeManager]'s default dimensions for the given [style].
 */
@Composable
fun StyleSpacer(style: SpacingStyle = SpacingStyle.paragraph) {
    // The height is looked up in ThemeManager.defaultDimensions each time this composes.
    Spacer(
        Modifier.height(
            when (style) {
                SpacingStyle.paragraph -> ThemeManager.defaultDimensions.paragraphHeightSpacer.value
                SpacingStyle.section -> ThemeManager.defaultDimensions.sectionHeightSpacer.value
            }
        )
    )
}

/**
 * Each constant maps to one spacer height in StyleSpacer; a new constant needs its own branch
 * there, because the when has no else.
 */
enum class SpacingStyle { paragraph, section }

// The compiled call form
@JvmName("StyleSpacerWithComposer")
fun StyleSpacer(style: SpacingStyle?, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { StyleSpacer(style ?: SpacingStyle.paragraph) }
