package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.q

object EmptyTopBar : Function2<q, Int, Unit> {
    override fun invoke(composer: q, changed: Int) {
        // Nothing to draw; skip the group when the composer allows it
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        }
    }
}
