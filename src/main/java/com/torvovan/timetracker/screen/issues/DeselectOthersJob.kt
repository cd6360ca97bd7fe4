/*
 * Sets isRunning to false on every task in the shared tasksRef list that differs from the value
 * IssueListContent.itemOf returns for selectedTask.
 */
package com.torvovan.timetracker.screen.issues

import androidx.compose.runtime.MutableState
import com.torvovan.timetracker.screen.gradient.FormState
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

// Clears the flag on every task except the one currently held in selectedTask.
class DeselectOthersJob(
    private val tasksRef: AtomicReference<List<FormState>?>,
    private val selectedTask: MutableState<FormState?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Nothing changes when itemOf returns null or tasksRef holds null. Tasks are compared with
        // !=, which uses equals, so any task equal to the selected one also keeps its flag.
        IssueListContent.itemOf(selectedTask)?.let { selectedTaskValue ->
            tasksRef.get()?.filter { it != selectedTaskValue }?.forEach { it.isRunning = false }
        }
    }
}
