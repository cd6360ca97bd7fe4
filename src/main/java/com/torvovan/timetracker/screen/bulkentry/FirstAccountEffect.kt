package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.bZ

import com.torvovan.timetracker.screen.settings.SettingsUiState
import com.torvovan.timetracker.ui.DropdownState

import kotlinx.coroutines.CoroutineScope

internal class FirstAccountEffect(
    private val state: DropdownState,
    private val viewModel: androidx.compose.runtime.State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.selected = (viewModel.value as SettingsUiState).externalAccounts.getOrNull(0)
    }
}
