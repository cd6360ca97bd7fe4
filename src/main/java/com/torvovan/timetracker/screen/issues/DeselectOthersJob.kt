package com.torvovan.timetracker.screen.issues

import b.c.e.aB
import com.torvovan.timetracker.screen.gradient.FormState
import kotlin.jvm.internal.Ref

// Clears the flag on every task except the one currently held in selectedTask.
class DeselectOthersJob(
    private val tasksRef: Ref.ObjectRef<List<FormState>>,
    private val selectedTask: aB
) {
    fun run() {
        TaskScreen.IssueListContent.itemOf(selectedTask)?.let { selectedTaskValue ->
            tasksRef.element.filter { it != selectedTaskValue }.forEach { it.isLoading = false }
        }
    }
}
