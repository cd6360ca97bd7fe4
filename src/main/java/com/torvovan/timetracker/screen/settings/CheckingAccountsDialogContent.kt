/*
 * Shows a fixed, translated notice while active external accounts are being checked. It reads no
 * state, so it recomposes only when the composer is not skipping or the changed flags differ from
 * 2 in their low two bits.
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.runtime.Composer
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.textField

internal class CheckingAccountsDialogContent(
    private val screen: SettingsScreen,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            composeWith(composer) {
            textField(
                text = screen.viewModel.translate("Checking only active external accounts with the provided data. Please wait. The dialog will close once the process is complete. For more details, refer to the logs."),
            )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
