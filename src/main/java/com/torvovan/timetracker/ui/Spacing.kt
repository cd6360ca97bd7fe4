package com.torvovan.timetracker.ui

import androidx.compose.runtime.Composable
import b.c.b.d.Spacer
import b.c.b.d.b
import b.c.f.Modifier
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * Adds a spacer sized by the [ThemeManager]'s default dimensions for the given [style].
 */
@Composable
fun StyleSpacer(style: SpacingStyle = SpacingStyle.paragraph) {
    Spacer(
        Modifier.b(
            when (style) {
                SpacingStyle.paragraph -> ThemeManager.defaultDimensions.paragraphSpacing.size
                SpacingStyle.section -> ThemeManager.defaultDimensions.sectionSpacing.size
            }
        )
    )
}
