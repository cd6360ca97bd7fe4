/*
 * Shows the Lit time tracker settings row. Two labelled buttons open search panels for the default
 * project and task, whose dropdown states live in the view model. Two effects refill each dropdown
 * from the UI state's list and mark the user's stored default, so each button shows that title or
 * "Choose".
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import com.torvovan.timetracker.ui.DropdownState
import com.torvovan.timetracker.ui.SearchPanel
import com.torvovan.timetracker.ui.SelectableItem
import com.torvovan.timetracker.ui.components.renderButton
import com.torvovan.timetracker.ui.timer.textField
import webservice.client.service.RidangoProjectTable
import webservice.client.service.RidangoTaskTable

// Lit time tracker row: the default project and task, each chosen in the dropdown's search dialog
internal class ProjectTaskListContent(
    private val screen: SettingsScreen,
    private val state: State<SettingsUiState>,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val viewModel = screen.viewModel
        // Reruns whenever the project list or the user changes, rebuilding the items and
        // reselecting the stored default.
        LaunchedEffect(state.value.projects, state.value.user) {
            fill(viewModel.defaultProject, state.value.projects, state.value.user.defaultProject?.id) { (it as RidangoProjectTable).id }
        }
        LaunchedEffect(state.value.tasks, state.value.user) {
            fill(viewModel.defaultTask, state.value.tasks, state.value.user.defaultTask?.id) { (it as RidangoTaskTable).id }
        }
        // Anything that is not a SelectableItem holding the expected table, a null selection
        // included, gives "", so the button falls back to "Choose".
        val projectTitle: (Any?) -> String = { ((it as? SelectableItem)?.item as? RidangoProjectTable)?.title ?: "" }
        val taskTitle: (Any?) -> String = { ((it as? SelectableItem)?.item as? RidangoTaskTable)?.title ?: "" }

        textField(viewModel.translate("Default project"))
        renderButton(projectTitle(viewModel.defaultProject.selected).ifEmpty { viewModel.translate("Choose") }) {
            // Opening only raises the dropdown's expanded flag; the SearchPanel given that same
            // state shows the choices.
            viewModel.defaultProject.expanded = true
        }
        SearchPanel(viewModel.defaultProject, viewModel.translate("Default project"), projectTitle)

        textField(viewModel.translate("Default task"))
        renderButton(taskTitle(viewModel.defaultTask.selected).ifEmpty { viewModel.translate("Choose") }) {
            viewModel.defaultTask.expanded = true
        }
        SearchPanel(viewModel.defaultTask, viewModel.translate("Default task"), taskTitle)
    }

    // The dropdown's items, with the stored default selected
    private fun fill(dropdown: DropdownState, list: List<Any>, selectedId: Long?, idOf: (Any) -> Long) {
        // Clearing first keeps repeated runs from duplicating items.
        dropdown.items.clear()
        // Every item starts unchecked.
        dropdown.items.addAll(list.map { SelectableItem(mutableStateOf(false), it) })
        // Selects the first item whose id equals the stored one; for example, ids 4, 7 and 9 with
        // default 7 select the second item. A null default or no match leaves nothing selected.
        dropdown.selected = dropdown.items.firstOrNull { idOf(it.item!!) == selectedId }
    }
}
