package com.torvovan.timetracker.ui.timer2
import b.c.e.*

import androidx.compose.runtime.Composer

// Empty slot content; it only skips when nothing changed
internal object EmptySlotContent : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // (changed and 3) == 2 means not forced and unchanged; neither branch draws anything.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
