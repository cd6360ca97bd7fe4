/*
 * Shows the tasks screen: Content gets a WorkTimeViewModel, binds it, sets the window title and
 * lays out a title bar, the task summary and the publish dialog. It also reloads work from the
 * view model each time the screen resumes. TaskSummary passes a shared reference to
 * IssueListContent, which fills the task list and the section title. The Publish button reads the
 * first task's date and asks the view model to prepare publishing. When the view model's state
 * then asks for confirmation, PublishDialog lists the work with positive seconds and publishes on
 * confirm.
 */
package com.torvovan.timetracker.screen.issues

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LifecycleEventEffect
import androidx.lifecycle.viewmodel.compose.viewModel as createViewModel

import com.torvovan.timetracker.layout.base.BaseBox
import com.torvovan.timetracker.screen.BaseScreen
import com.torvovan.timetracker.screen.gradient.FormState
import com.torvovan.timetracker.ui.components.AppDialog
import com.torvovan.timetracker.ui.components.DialogHeader
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.components.ListContainer
import com.torvovan.timetracker.ui.core.ActionButton
import com.torvovan.timetracker.ui.core.BodyText
import com.torvovan.timetracker.ui.core.TextType
import com.torvovan.timetracker.ui.core.TitleBar

import java.util.concurrent.atomic.AtomicReference

import webservice.client.service.DateTime

internal class TaskScreen : BaseScreen() {

    /**
     * Assigned in Content before TaskSummary and PublishDialog run, so those two must only be
     * called from within Content.
     */
    internal lateinit var viewModel: WorkTimeViewModel

    @Composable
    override fun Content() {
        // The factory lambda only builds a new model when the current owner has none, so
        // recompositions reuse one instance.
        viewModel = createViewModel { WorkTimeViewModel() }
        bindModel(viewModel.app)
        viewModel.collectState()
        app().setTitle(app().translate("Tasks"))

        BaseBox {
            TitleBar(title = app().translate("Tasks")) {}
            TaskSummary()
            PublishDialog()
        }

        // Runs on every resume, not only the first one, so returning to the screen refreshes the
        // work list.
        LifecycleEventEffect(Lifecycle.Event.ON_RESUME) {
            print("Lifecycle.Event.ON_RESUME")
            viewModel.loadJiraWork()
        }
    }

    /**
     * Counts only checked items: three items with two checked give 2, and an empty list gives 0.
     */
    internal fun countIncluded(items: List<FormState>): Int {
        return items.filter { it.isChecked }.size
    }

    @Composable
    fun TaskSummary() {
        val state = viewModel.collectState()
        val searchText = remember { mutableStateOf("") }
        // shared with IssueListContent, which reads and fills it
        val tasks = AtomicReference<List<FormState>?>(mutableStateListOf())
        val title = remember { mutableStateOf("") }

        // Null when the list is still empty or the first task has no work table or date.
        var currentDateTime: DateTime? = tasks.get()?.firstOrNull()?.workTable?.dateTime

        TitleBar(
            title = title.value,
            textType = TextType.h2,
            modifier = Modifier.height(40.dp)
        ) {
            ActionButton(
                text = app().translate("Publish"),
                onClick = {
                    currentDateTime = tasks.get()?.firstOrNull()?.workTable?.dateTime
                    currentDateTime?.let { time ->
                        viewModel.preparePublish(true, time)
                    }
                },
                fontSize = 14.sp
            )
        }

        ListContainer(enabled = false) {
            // The returned composable is invoked directly with the current composer, inside the
            // list container.
            IssueListContent(tasks, this@TaskScreen, state, title, searchText)(currentComposer, 0)
        }

        Spacer(Modifier.height(20.dp))
    }

    // Confirmation dialog listing the work that is about to be published
    @Composable
    fun PublishDialog() {
        // Delegated read, so the dialog recomposes whenever the view model's state changes.
        val state by viewModel.collectState()
        if (state.confirmTaskPublishDialogVisibility) {
            AppDialog(
                title = app().translate("Publish"),
                subtitle = null,
                style = DialogStyle.classic,
                onConfirm = { viewModel.publishWork() },
                onDismiss = { viewModel.setPublishDialogVisible(false) }
            ) {
                Column {
                    DialogHeader(app().translate("Publish tasks work"), mutableListOf()) {
                        viewModel.setPublishDialogVisible(false)
                    }
                    // Work with zero or negative seconds is dropped. If none remains, only the
                    // "Nothing to publish" text is shown.
                    val works = state.confirmWorkTasks.filter { it.workSeconds > 0 }
                    if (works.isEmpty()) {
                        BodyText(app().translate("Nothing to publish"))
                    } else {
                        for (work in works) {
                            BodyText("${work.issue?.issueKey} - ${work.issue?.issueTitle}")
                            BodyText(app().formatter.formatDurationClock(work.workSeconds.toLong()))
                            // An empty line separates one work entry from the next.
                            BodyText("")
                        }
                    }
                }
            }
        }
    }

    /**
     * Thin helpers that read or assign Compose state values. setDateLabel and setInputText both
     * simply overwrite the value.
     */
    companion object {
        fun getUiState(state: State<TasksUiState>): TasksUiState = state.value

        fun getText(state: MutableState<String>): String = state.value

        fun setDateLabel(state: MutableState<String>, value: String) {
            state.value = value
        }

        fun setInputText(state: MutableState<String>, value: String) {
            state.value = value
        }
    }
}
