package com.torvovan.timetracker.screen.settings

import androidx.compose.runtime.Composable
import com.torvovan.timetracker.ui.components.renderButton

// Bamboo HR (Staff Portal) row: sends the confirmation code to the entered e-mail
internal class CodeFieldContent(private val screen: SettingsScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        renderButton(screen.viewModel.translate("Send confirmation code")) { screen.viewModel.sendBambooHrCode() }
    }
}
