/*
 * Shows one translated hint line asking for external account information to publish work hours;
 * the screen is held only to reach its localization.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import androidx.compose.runtime.Composer
import com.torvovan.timetracker.ui.timer.textField

internal class ExternalAccountsHint(
    private val screen: WorkDaysScreen
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The text is translated again on every composition that is not skipped, so it follows
            // the screen's current localization.
            textField(
                screen.localization().translate("Enter external account information to publish work hours."),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
        }
    }
}
