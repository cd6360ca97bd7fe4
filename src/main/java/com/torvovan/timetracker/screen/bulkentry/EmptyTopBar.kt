package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import androidx.compose.runtime.Composer

/**
 * Emits nothing in either branch; only the skip bookkeeping runs.
 */
object EmptyTopBar : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to draw; skip the group when the composer allows it
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
