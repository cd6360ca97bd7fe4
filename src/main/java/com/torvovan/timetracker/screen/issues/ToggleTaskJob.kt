/*
 * Runs after a task's isRunning value changes. A running task is passed to
 * IssueListContent.setItem with selectedState.
 */
package com.torvovan.timetracker.screen.issues

import androidx.compose.runtime.MutableState
import com.torvovan.timetracker.screen.gradient.FormState
import kotlinx.coroutines.CoroutineScope

internal class ToggleTaskJob(
    private val task: FormState,
    private val screen: TaskScreen,
    private val selectedState: MutableState<FormState?>,
    private val firstRunState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (task.isRunning) {
            IssueListContent.setItem(selectedState, task)
        }
        // When firstRunState reads true, the job only sets it to false. Otherwise it sends the
        // task and its isRunning value to toggleWorkState.
        if (IssueListContent.readFlag(firstRunState)) {
            IssueListContent.setFlag(firstRunState, false)
        } else {
            screen.viewModel.toggleWorkState(task, task.isRunning)
        }
    }
}
