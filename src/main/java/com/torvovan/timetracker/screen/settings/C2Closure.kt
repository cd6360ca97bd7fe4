package com.torvovan.timetracker.screen.settings

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.torvovan.timetracker.ui.timer.TextField
import com.torvovan.timetracker.ui.widgets.DialogTitleBar

internal class C2Closure(
    private val screen: SettingsScreen,
    private val state: State<ConfigurationState>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        if (((changed and 0x3) != 0x2 || !composer.skipping)) {
            Column {
                DialogTitleBar(
                    title = screen.viewModel.translate("App update"),
                    actions = arrayListOf(),
                    onDismissed = { screen.controller.setUpdateDialogVisible(false) },
                )
                TextField(
                    value = "\n" +
                            screen.versionLine(
                                screen.viewModel.translate("Version"),
                                state.value.currentVersion.version,
                                state.value.latestVersion.version,
                                screen.viewModel,
                            ) +
                            screen.versionLine(
                                screen.viewModel.translate("Hash"),
                                state.value.currentVersion.gitSha,
                                state.value.latestVersion.gitSha,
                                screen.viewModel,
                            ) +
                            screen.versionLine(
                                screen.viewModel.translate("Hash date"),
                                state.value.currentVersion.gitDateTime,
                                state.value.latestVersion.gitDateTime,
                                screen.viewModel,
                            ) +
                            screen.versionLine(
                                screen.viewModel.translate("Build date"),
                                state.value.currentVersion.buildDateTimeStr,
                                state.value.latestVersion.buildDateTimeStr,
                                screen.viewModel,
                            ),
                )
            }
        } else {
            composer.skipToGroupEnd()
        }
    }

}
