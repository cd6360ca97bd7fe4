package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.q
import com.torvovan.timetracker.ui.timer.textField

internal class F2Closure6(
    private val screen: WorkDaysScreen
) : (q, Int) -> Unit {

    override fun invoke(composer: q, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            textField(
                screen.localization().translate("Enter external account information to publish work hours."),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
        }
    }
}
