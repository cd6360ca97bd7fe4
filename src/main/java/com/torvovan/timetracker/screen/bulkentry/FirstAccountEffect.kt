/*
 * Effect body that preselects the first external account from the settings state in the dropdown.
 * getOrNull(0) gives null for an empty list, so an empty list clears the selection. state.value
 * must be a SettingsUiState, or the cast throws ClassCastException.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import androidx.compose.runtime.State

import com.torvovan.timetracker.screen.settings.SettingsUiState
import com.torvovan.timetracker.ui.DropdownState

import kotlinx.coroutines.CoroutineScope

internal class FirstAccountEffect(
    private val dropdown: DropdownState,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dropdown.selected = (state.value as SettingsUiState).externalAccounts.getOrNull(0)
    }
}
