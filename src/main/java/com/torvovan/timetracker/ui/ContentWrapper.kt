/*
 * Passes composition straight to the wrapped content with changed flags 0, unless the low two bits
 * equal 2 and skipping is allowed.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import androidx.compose.runtime.Composer

internal class ContentWrapper(
    private val content: (Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedInt: Int) {
        if ((changedInt and 3) != 2 || !composer.skipping) {
            content.invoke(composer, 0)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
