/*
 * Builds the work-days screen frame by passing three pieces to bS.a: the shared
 * WorkDaysComposables.emptyTopBar, an AddWorkTimeBottomBar lambda and a WorkDaysBody lambda, both
 * bound to the same screen. The two screen-specific lambdas are wrapped by
 * rememberComposableLambda under fixed keys, so their identity survives recomposition. The content
 * lambda is a Function3 because it takes one extra argument before the composer.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.g.*
import b.c.e.*

import b.c.c.bS
import androidx.compose.runtime.Composer
import b.c.e.d.rememberComposableLambda

internal class WorkDaysScaffold(private val screen: WorkDaysScreen) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // The whole frame is skipped when no parameter changed and the composer is skipping.
        if ((changed and 0b11) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            val backgroundColor = b.c.f.g.m.i()
            bS.a(
                null, null, WorkDaysComposables.emptyTopBar,
                rememberComposableLambda(-886777833, true, AddWorkTimeBottomBar(screen), composer, 54) as Function2<Composer, Int, Unit>,
                null, null, 0, false, null, false, null, 0f, 0L, 0L, 0L, backgroundColor, 0L,
                rememberComposableLambda(949531151, true, WorkDaysBody(screen), composer, 54) as Function3<Any?, Composer, Int, Unit>,
                composer, 3456, 12779520, 98291
            )
        }
    }
}
