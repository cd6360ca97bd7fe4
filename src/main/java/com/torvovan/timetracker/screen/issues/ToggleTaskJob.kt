package com.torvovan.timetracker.screen.issues

import b.c.e.aB
import com.torvovan.timetracker.screen.gradient.FormState

class ToggleTaskJob(
    private val task: FormState,
    private val viewModel: TaskScreen,
    private val selectedState: aB,
    private val pendingState: aB
) {
    fun run() {
        if (task.isLoading) {
            TaskScreen.IssueListContent.setItem(selectedState, task)
        }
        if (TaskScreen.IssueListContent.readFlag(pendingState)) {
            TaskScreen.IssueListContent.setFlag(pendingState, false)
        } else {
            viewModel.viewModel.toggleWorkState(task, task.isLoading)
        }
    }
}
