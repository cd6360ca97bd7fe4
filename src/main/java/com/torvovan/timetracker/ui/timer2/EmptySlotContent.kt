package com.torvovan.timetracker.ui.timer2
import b.c.e.*

import b.c.e.q

// Empty slot content; it only skips when nothing changed
internal object EmptySlotContent : (q, Int) -> Unit {
    override fun invoke(composer: q, changed: Int) {
        if ((changed and 3) == 2 && composer.c()) {
            composer.skipToGroupEnd()
        }
    }
}
