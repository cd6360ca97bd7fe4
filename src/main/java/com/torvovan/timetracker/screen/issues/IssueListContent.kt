package com.torvovan.timetracker.screen.issues
import b.c.b.d.a
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.I
import b.c.b.d.aP
import b.c.b.d.aS
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.bh
import b.c.b.d.f_2
import b.c.b.d.r
import b.c.e.aB
import b.c.e.ab
import b.c.e.bF
import b.c.e.bZ
import b.c.e.cf
import b.c.e.q
import b.c.f.i_2
import b.c.f.m.p
import b.c.f.n_2
import b.e.E
import com.torvovan.timetracker.reportError
import com.torvovan.timetracker.screen.gradient.FormState
import com.torvovan.timetracker.screen.gradient.TimerContent
import com.torvovan.timetracker.time.TimeProvider
import com.torvovan.timetracker.toServiceConfig
import com.torvovan.timetracker.ui.components.ActionButtonRow
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.components.SearchField
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import webservice.client.service.RidangoJiraIssueTable
import webservice.client.service.RidangoWorkTimeService

internal class IssueListContent(
    private val items: AtomicReference<List<FormState>?>,
    private val screen: TaskScreen,
    private val stateHolder: androidx.compose.runtime.State<TasksUiState>,
    private val dateLabel: androidx.compose.runtime.MutableState<String>,
    private val searchText: androidx.compose.runtime.MutableState<String>
) : Function2<q, Int, Unit> {

    override fun invoke(qKey: q, bitMask: Int) {
        if ((bitMask and 3) == 2 && qKey.c()) {
            qKey.m()
        } else {
            qKey.b(-203372262)
            val cachedCount = qKey.r()
            val count: androidx.compose.runtime.MutableState<Int>
            if (cachedCount == q.Companion.a()) {
                count = bF.a(0, null, 2, null)
                qKey.a(count)
            } else {
                count = cachedCount as androidx.compose.runtime.MutableState<Int>
            }
            qKey.h()

            qKey.b(-203370118)
            if (countOf(count) > 0) {
                val forms = TaskScreen.getTaskItems(stateHolder).workTasks.map { table ->
                    val watching = table.lastTimeWatchStart != null && table.lastTimeWatchEnd == null
                    var runningSeconds = 0L
                    if (watching) {
                        val clock = screen.appContext.clock
                        val start = table.lastTimeWatchStart
                        val now = screen.appContext.clock.now(TimeProvider.systemZone())
                        runningSeconds = Math.rint(clock.millisBetween(start, now) / 1000.0).toLong()
                    }
                    val seconds = runningSeconds + table.workSeconds
                    val issueKey = table.issue?.issueKey ?: "/"
                    val issueTitle = table.issue?.issueTitle ?: "/"
                    qKey.b(1114002710)
                    val form = FormState()
                    form.isChecked = false
                    form.isRunning = watching
                    form.elapsedSeconds = seconds
                    form.issueKey = issueKey
                    form.description = issueTitle
                    form.workTable = table
                    // The form is kept until its task's data changes
                    qKey.b(-991102282)
                    val tableChanged = qKey.b(table)
                    val cachedForm = qKey.r()
                    val rememberedForm: FormState
                    if (tableChanged || cachedForm == q.Companion.a()) {
                        rememberedForm = form
                        qKey.a(rememberedForm)
                    } else {
                        rememberedForm = cachedForm as FormState
                    }
                    qKey.h()
                    qKey.h()
                    rememberedForm
                }
                items.set(forms)
                val dateFormatter = screen.appContext.dateFormatter
                val dateTime = items.get()!!.firstOrNull()?.workTable?.dateTime
                TaskScreen.setDateLabel(dateLabel, dateFormatter.formatDate(dateTime))
            }
            qKey.h()

            val workTasks = TaskScreen.getTaskItems(stateHolder).workTasks
            qKey.b(-203344860)
            val cachedCountEffect = qKey.r()
            val countEffect: suspend CoroutineScope.() -> Unit
            if (cachedCountEffect == q.Companion.a()) {
                countEffect = CounterIncrementer(count)
                qKey.a(countEffect)
            } else {
                countEffect = cachedCountEffect as suspend CoroutineScope.() -> Unit
            }
            qKey.h()
            ab.a(workTasks, countEffect, qKey, 0)

            qKey.b(-203341987)
            val cachedSelected = qKey.r()
            val selected: androidx.compose.runtime.MutableState<FormState?>
            if (cachedSelected == q.Companion.a()) {
                selected = bF.a<FormState?>(null, null, 2, null)
                qKey.a(selected)
            } else {
                selected = cachedSelected as androidx.compose.runtime.MutableState<FormState?>
            }
            qKey.h()
            ab.a(itemOf(selected), DeselectOthersJob(items, selected), qKey, 0)

            // Toolbar row: search field and action buttons
            val rowModifier = aV.a(n_2.b_4, 0.0f, 1)
            val rowAlignment = b.c.f.b_2.a_2.k()
            val rowPolicy = aP.a(f_2.a(), rowAlignment, qKey, 48)
            val rowKeyHash = b.c.e.n.c(qKey, 0)
            val rowLocals = qKey.s()
            val rowNodeModifier = i_2.a(qKey, rowModifier)
            val rowFactory = p.a_2.a()
            if (qKey.a() !is androidx.compose.runtime.Applier<*>) {
                b.c.e.n.a()
            }
            qKey.n()
            if (qKey.b()) {
                qKey.a(rowFactory)
            } else {
                qKey.o()
            }
            cf.a(qKey, rowPolicy, p.a_2.d())
            cf.a(qKey, rowLocals, p.a_2.c())
            val setRowKeyHash = p.a_2.e()
            if (qKey.b() || qKey.r() != rowKeyHash) {
                qKey.a(rowKeyHash)
                qKey.a(rowKeyHash, setRowKeyHash)
            }
            cf.a(qKey, rowNodeModifier, p.a_2.b())

            val boxModifier = aT.a.a(n_2.b_4, 1.0f, false, 2, null)
            val boxPolicy = r.a(b.c.f.b_2.a_2.a(), false)
            val boxKeyHash = b.c.e.n.c(qKey, 0)
            val boxLocals = qKey.s()
            val boxNodeModifier = i_2.a(qKey, boxModifier)
            val boxFactory = p.a_2.a()
            if (qKey.a() !is androidx.compose.runtime.Applier<*>) {
                b.c.e.n.a()
            }
            qKey.n()
            if (qKey.b()) {
                qKey.a(boxFactory)
            } else {
                qKey.o()
            }
            cf.a(qKey, boxPolicy, p.a_2.d())
            cf.a(qKey, boxLocals, p.a_2.c())
            val setBoxKeyHash = p.a_2.e()
            if (qKey.b() || qKey.r() != boxKeyHash) {
                qKey.a(boxKeyHash)
                qKey.a(boxKeyHash, setBoxKeyHash)
            }
            cf.a(qKey, boxNodeModifier, p.a_2.b())

            val searchValue = TaskScreen.getText(searchText)
            val searchHint = screen.appContext.translate("Search by issue number or title")
            qKey.b(1418611778)
            val cachedSearchHandler = qKey.r()
            val onSearch: (String) -> Unit
            if (cachedSearchHandler == q.Companion.a()) {
                onSearch = { text -> onSearchChanged(searchText, text) }
                qKey.a(onSearch)
            } else {
                onSearch = cachedSearchHandler as (String) -> Unit
            }
            qKey.h()
            SearchField(searchValue, searchHint, onSearch, aV.a(n_2.b_4, 0.0f, 1), qKey, 3456, 0)
            qKey.p()

            val distributeCount = screen.countIncluded(items.get()!!)
            val distributeTitle = screen.appContext.translate("Distribute time") + " (" + distributeCount + ")"
            qKey.b(-1552173190)
            val cachedDistribute = qKey.r()
            val onDistribute: () -> Unit
            if (cachedDistribute == q.Companion.a()) {
                onDistribute = { noOp() }
                qKey.a(onDistribute as Any)
            } else {
                onDistribute = cachedDistribute as () -> Unit
            }
            qKey.h()
            val distributeAction = ActionItem(text = distributeTitle, action = onDistribute)

            val refreshTitle = screen.appContext.translate("Refresh today tasks")
            qKey.b(-1552157843)
            val refreshChanged = qKey.c(screen)
            val cachedRefresh = qKey.r()
            val onRefresh: () -> Unit
            if (refreshChanged || cachedRefresh == q.Companion.a()) {
                onRefresh = { refreshTasks(screen) }
                qKey.a(onRefresh as Any)
            } else {
                onRefresh = cachedRefresh as () -> Unit
            }
            qKey.h()
            val refreshAction = ActionItem(text = refreshTitle, action = onRefresh, visible = true)

            val addTitle = screen.appContext.translate("Add jira issue ") + TaskScreen.getText(searchText)
            qKey.b(-1552145382)
            val addChanged = qKey.c(screen)
            val cachedAdd = qKey.r()
            val onAdd: () -> Unit
            if (addChanged || cachedAdd == q.Companion.a()) {
                onAdd = { addIssueByKey(screen, searchText) }
                qKey.a(onAdd as Any)
            } else {
                onAdd = cachedAdd as () -> Unit
            }
            qKey.h()
            val addEnabled = TaskScreen.getText(searchText).length > 0
            val addAction = ActionItem(text = addTitle, action = onAdd, visible = addEnabled)

            ActionButtonRow(arrayListOf(distributeAction, refreshAction, addAction), null, qKey, 0, 2)
            qKey.p()

            bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(10.0f)), qKey, 6)

            val visibleItems = items.get()!!.filter { form ->
                TaskScreen.getText(searchText).length == 0 ||
                    form.issueKey.contains(TaskScreen.getText(searchText), true) ||
                    form.description.contains(TaskScreen.getText(searchText), true) ||
                    form.workTable!!.issue?.issueTitle?.contains(TaskScreen.getText(searchText), true) == true ||
                    form.workTable!!.issue?.issueKey?.contains(TaskScreen.getText(searchText), true) == true
            }
            for (form in visibleItems.sortedWith(TaskComparator())) {
                qKey.b(-203236259)
                val cachedExpanded = qKey.r()
                val expanded: androidx.compose.runtime.MutableState<Boolean>
                if (cachedExpanded == q.Companion.a()) {
                    expanded = bF.a(true, null, 2, null)
                    qKey.a(expanded)
                } else {
                    expanded = cachedExpanded as androidx.compose.runtime.MutableState<Boolean>
                }
                qKey.h()

                val editingKey = form.isRunning
                qKey.b(-203233198)
                val effectChanged = qKey.b(form) or qKey.c(screen)
                val cachedEffect = qKey.r()
                val itemEffect: suspend CoroutineScope.() -> Unit
                if (effectChanged || cachedEffect == q.Companion.a()) {
                    itemEffect = ToggleTaskJob(form, screen, selected, expanded)
                    qKey.a(itemEffect)
                } else {
                    itemEffect = cachedEffect as suspend CoroutineScope.() -> Unit
                }
                qKey.h()
                ab.a(editingKey, itemEffect, qKey, 0)

                val columnModifier = n_2.b_4
                val columnPolicy = I.a(f_2.c(), b.c.f.b_2.a_2.m(), qKey, 0)
                val columnKeyHash = b.c.e.n.c(qKey, 0)
                val columnLocals = qKey.s()
                val columnNodeModifier = i_2.a(qKey, columnModifier)
                val columnFactory = p.a_2.a()
                if (qKey.a() !is androidx.compose.runtime.Applier<*>) {
                    b.c.e.n.a()
                }
                qKey.n()
                if (qKey.b()) {
                    qKey.a(columnFactory)
                } else {
                    qKey.o()
                }
                cf.a(qKey, columnPolicy, p.a_2.d())
                cf.a(qKey, columnLocals, p.a_2.c())
                val setColumnKeyHash = p.a_2.e()
                if (qKey.b() || qKey.r() != columnKeyHash) {
                    qKey.a(columnKeyHash)
                    qKey.a(columnKeyHash, setColumnKeyHash)
                }
                cf.a(qKey, columnNodeModifier, p.a_2.b())

                qKey.b(-1552082248)
                val formatterChanged = qKey.c(screen)
                val cachedFormatter = qKey.r()
                val formatSeconds: (Long) -> String
                if (formatterChanged || cachedFormatter == q.Companion.a()) {
                    formatSeconds = { seconds -> formatTime(screen, seconds) }
                    qKey.a(formatSeconds)
                } else {
                    formatSeconds = cachedFormatter as (Long) -> String
                }
                qKey.h()

                qKey.b(-1552077836)
                val toggleChanged = qKey.c(screen) or qKey.b(form)
                val cachedToggle = qKey.r()
                val onToggle: (Boolean) -> Unit
                if (toggleChanged || cachedToggle == q.Companion.a()) {
                    onToggle = { watching -> onItemToggled(screen, form, watching) }
                    qKey.a(onToggle)
                } else {
                    onToggle = cachedToggle as (Boolean) -> Unit
                }
                qKey.h()

                qKey.b(-1552073347)
                val titleChanged = qKey.c(screen)
                val cachedTitleHandler = qKey.r()
                val onTitleChange: (FormState, String) -> Unit
                if (titleChanged || cachedTitleHandler == q.Companion.a()) {
                    onTitleChange = { item, title -> onItemTitleChanged(screen, item, title) }
                    qKey.a(onTitleChange)
                } else {
                    onTitleChange = cachedTitleHandler as (FormState, String) -> Unit
                }
                qKey.h()

                TimerContent(form, formatSeconds, onToggle, onTitleChange, qKey, 0)
                qKey.p()
            }
        }
    }

    companion object {

        fun itemOf(state: androidx.compose.runtime.MutableState<FormState?>): FormState? {
            return state.b()
        }

        fun countOf(state: androidx.compose.runtime.MutableState<Int>): Int {
            return state.b()
        }

        fun setCount(state: androidx.compose.runtime.MutableState<Int>, value: Int) {
            state.a(value)
        }

        fun setItem(state: androidx.compose.runtime.MutableState<FormState?>, item: FormState?) {
            state.a(item)
        }

        fun readFlag(state: androidx.compose.runtime.MutableState<Boolean>): Boolean {
            return state.b()
        }

        // Always clears the flag, whatever value is passed
        fun setFlag(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
            state.a(false)
        }

        private fun noOp() {
        }

        private fun refreshTasks(screen: TaskScreen) {
            screen.viewModel.refreshTodayIssues()
        }

        private fun addIssueByKey(screen: TaskScreen, inputText: androidx.compose.runtime.MutableState<String>) {
            val viewModel = screen.viewModel
            val input = TaskScreen.getText(inputText)
            E.a(viewModel).launch {
                try {
                    RidangoWorkTimeService(viewModel.app.toServiceConfig())
                        .ridangoWorkTimeActionAddNewWorkIssueByIssueKey(RidangoJiraIssueTable(issueKey = input))
                        ?.let { issue ->
                            viewModel.mutableState.update { current ->
                                current.copy(workTasks = viewModel.mutableState.value.workTasks.plus(issue))
                            }
                        }
                } catch (e: Exception) {
                    viewModel.app.reset()
                    reportError(e)
                }
            }
        }

        private fun formatTime(screen: TaskScreen, totalSeconds: Long): String {
            screen.appContext.dateFormatter
            return screen.appContext.dateFormatter.formatDurationClock(totalSeconds)
        }

        private fun onItemToggled(screen: TaskScreen, item: FormState, watching: Boolean) {
            screen.viewModel.toggleWorkState(item, watching)
        }

        private fun onItemTitleChanged(screen: TaskScreen, item: FormState, newTitle: String) {
            screen.viewModel.updateWorkSeconds(item, item.workTable, newTitle)
        }

        private fun onSearchChanged(state: androidx.compose.runtime.MutableState<String>, iText: String) {
            TaskScreen.setInputText(state, iText)
        }
    }
}
