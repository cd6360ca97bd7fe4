package com.torvovan.timetracker.screen.issues
import b.c.e.*

import b.c.e.aB
import com.torvovan.timetracker.screen.gradient.FormState
import kotlinx.coroutines.CoroutineScope

internal class ToggleTaskJob(
    private val task: FormState,
    private val viewModel: TaskScreen,
    private val selectedState: androidx.compose.runtime.MutableState<FormState?>,
    private val pendingState: androidx.compose.runtime.MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (task.isRunning) {
            IssueListContent.setItem(selectedState, task)
        }
        if (IssueListContent.readFlag(pendingState)) {
            IssueListContent.setFlag(pendingState, false)
        } else {
            viewModel.viewModel.toggleWorkState(task, task.isRunning)
        }
    }
}
