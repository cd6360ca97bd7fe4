/*
 * Renders a scrollable dialog body with a heading and the external-account log text. The heading
 * is a translation key built from the selected account's type name, and the text comes from the
 * settings UI state. Both values are read through Compose state holders during composition, so
 * changing the chosen account or the loaded log recomposes the body.
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.common.TextType
import com.torvovan.timetracker.ui.common.Title
import webservice.client.service.RidangoUserExternalAccountTable

internal class AccountLogsDialogContent(
    private val screen: SettingsScreen,
    private val account: MutableState<RidangoUserExternalAccountTable>,
    private val state: State<SettingsUiState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // The body is emitted unless the low two bits of changed equal 2 while the composer is
        // skipping; for example, changed = 2 with skipping skips, and changed = 0 always composes.
        if ((changed and 0x3) != 0x2 || !composer.skipping) {
            composeWith(composer) {
            Column(
                modifier = Modifier
                    .verticalScroll(rememberScrollState()),
                content = {
                    Title(
                        text = screen.viewModel.translate("Logs ${account.value.type?.name}"),
                        textType = TextType.h2,
                    )
                    textField(
                        text = state.value.ridangoExternalAccountLog.log
                    )
                })
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
