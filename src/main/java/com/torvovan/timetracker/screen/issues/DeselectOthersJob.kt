package com.torvovan.timetracker.screen.issues
import b.c.e.*

import b.c.e.aB
import com.torvovan.timetracker.screen.gradient.FormState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Clears the flag on every task except the one currently held in selectedTask.
class DeselectOthersJob(
    private val tasksRef: AtomicReference<List<FormState>?>,
    private val selectedTask: androidx.compose.runtime.MutableState<FormState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        IssueListContent.itemOf(selectedTask)?.let { selectedTaskValue ->
            tasksRef.get()?.filter { it != selectedTaskValue }?.forEach { it.isRunning = false }
        }
    }
}
