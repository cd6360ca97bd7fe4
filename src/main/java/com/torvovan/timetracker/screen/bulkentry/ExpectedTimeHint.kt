/*
 * Shows the translated label "Publish expected work time (8h)" as a text field;
 * ExternalAccountsSection passes it to the switch as its label content.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import androidx.compose.runtime.Composer

import com.torvovan.timetracker.ui.timer.textField

internal class ExpectedTimeHint(private val screen: WorkDaysScreen) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips the text when no parameter changed and the composer allows skipping.
        if ((changed and 0b11) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            textField(
                screen.app.translate("Publish expected work time (8h)"),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
        }
    }
}
