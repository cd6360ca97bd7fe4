/*
 * Builds the app-update dialog from a title bar and one text block that compares the running build
 * with the last known build. The title bar's dismiss action clears the same update-dialog flag
 * that the settings info action sets. Each row comes from screen.formatVersionLine, which gets a
 * translated label, the current value, the last value and the view model. The rows cover version,
 * git hash, hash date and build date, in that order.
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.widgets.DialogTitleBar

internal class AppVersionDialogContent(
    private val screen: SettingsScreen,
    private val state: State<SettingsUiState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Same skip rule as the other dialog bodies: the previous content is kept only when the
        // low two bits of changed are 2 and the composer is skipping.
        if (((changed and 0x3) != 0x2 || !composer.skipping)) {
            composeWith(composer) {
            Column {
                // The title bar gets an empty action list, so dismissing is its only control.
                DialogTitleBar(
                    title = screen.viewModel.translate("App update"),
                    actions = arrayListOf(),
                    onDismissed = { screen.viewModel.setUpdateDialogVisible(false) },
                )
                // The text begins with a newline and the four rows are joined by plain
                // concatenation, so any separation between rows depends on what formatVersionLine
                // returns.
                textField(
                    text = "\n" +
                            screen.formatVersionLine(
                                screen.viewModel.translate("Version"),
                                state.value.currentAppBuild.version,
                                state.value.lastAppBuild.version,
                                screen.viewModel,
                            ) +
                            screen.formatVersionLine(
                                screen.viewModel.translate("Hash"),
                                state.value.currentAppBuild.gitSha,
                                state.value.lastAppBuild.gitSha,
                                screen.viewModel,
                            ) +
                            screen.formatVersionLine(
                                screen.viewModel.translate("Hash date"),
                                state.value.currentAppBuild.gitDateTime,
                                state.value.lastAppBuild.gitDateTime,
                                screen.viewModel,
                            ) +
                            screen.formatVersionLine(
                                screen.viewModel.translate("Build date"),
                                state.value.currentAppBuild.buildDateTimeStr,
                                state.value.lastAppBuild.buildDateTimeStr,
                                screen.viewModel,
                            ),
                )
            }
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
