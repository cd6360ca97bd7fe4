/*
 * Renders the task list body as a composable lambda. It turns each work task in the UI state into
 * a FormState, publishes that list through the shared AtomicReference, and lays out three parts: a
 * toolbar row with a search field and three actions, a spacer, and one column holding a
 * TimerContent for each form that matches the search text. Values that must outlive recomposition,
 * such as a counter, the selected form, per-task forms, flags and callbacks, live in remembered
 * composer slots, each inside its own replace group. The companion's handlers pass user actions to
 * the screen's view model. Adding an issue calls the work-time web service on the view model's
 * scope and appends the result to its state.
 */
package com.torvovan.timetracker.screen.issues
import b.c.e.currentCompositeKeyHash
import b.c.e.invalidApplier
import b.c.b.d.a
import b.c.f.t.*

import b.c.b.d.columnMeasurePolicy
import b.c.b.d.rowMeasurePolicy
import androidx.compose.runtime.MutableState
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.Spacer
import b.c.b.d.f_2
import b.c.b.d.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.State
import b.c.e.LaunchedEffect
import b.c.e.Updater
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewModelScope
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

/**
 * The caller must put a list into items before the first composition. The toolbar and the list
 * read it with a non-null assertion even while the counter is still zero and no forms have been
 * built.
 */
internal class IssueListContent(
    private val items: AtomicReference<List<FormState>?>,
    private val screen: TaskScreen,
    private val uiState: State<TasksUiState>,
    private val dateLabel: MutableState<String>,
    private val searchText: MutableState<String>
) : Function2<Composer, Int, Unit> {

    /**
     * When the low two bits of changed equal 2 and the composer allows skipping, the whole body is
     * skipped and the UI from the last composition stays as it was.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-203372262)
            // Composer.Empty in a slot means first composition, so a new state is created and
            // stored. Later passes get the same instance back.
            val cachedCount = composer.rememberedValue()
            val count: MutableState<Int>
            if (cachedCount == Composer.Empty) {
                count = mutableStateOf(0)
                composer.updateRememberedValue(count)
            } else {
                count = cachedCount as MutableState<Int>
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-203370118)
            // Forms are rebuilt only once the counter is above zero. While it is zero, items keeps
            // whatever list it held before.
            if (countOf(count) > 0) {
                val forms = TaskScreen.getUiState(uiState).workTasks.map { table ->
                    val watching = table.lastTimeWatchStart != null && table.lastTimeWatchEnd == null
                    var runningSeconds = 0L
                    if (watching) {
                        val clock = screen.appContext.clock
                        val start = table.lastTimeWatchStart
                        val now = screen.appContext.clock.now(TimeProvider.systemZone())
                        // Elapsed milliseconds are rounded to whole seconds with Math.rint. For
                        // example, 90600 ms gives 90.6 and then 91 seconds. Exact halves round to
                        // even, so 2500 ms gives 2.
                        runningSeconds = Math.rint(clock.millisBetween(start, now) / 1000.0).toLong()
                    }
                    // The shown total is the live running part plus the seconds already stored.
                    // For example, 91 + 3600 gives 3691.
                    val seconds = runningSeconds + table.workSeconds
                    // A task with no issue shows "/" for both key and title.
                    val issueKey = table.issue?.issueKey ?: "/"
                    val issueTitle = table.issue?.issueTitle ?: "/"
                    composer.startReplaceGroup(1114002710)
                    // A fresh form is built on every pass but only kept when the slot below
                    // accepts it.
                    val form = FormState()
                    form.isChecked = false
                    form.isRunning = watching
                    form.elapsedSeconds = seconds
                    form.issueKey = issueKey
                    form.description = issueTitle
                    form.workTable = table
                    // The form is kept until its task's data changes
                    composer.startReplaceGroup(-991102282)
                    // changed compares this table with the one stored last time. A different table
                    // replaces the form, so the new form's unchecked state and fresh elapsed
                    // seconds apply. An equal table keeps the old form and any state set on it.
                    val tableChanged = composer.changed(table)
                    val cachedForm = composer.rememberedValue()
                    val rememberedForm: FormState
                    if (tableChanged || cachedForm == Composer.Empty) {
                        rememberedForm = form
                        composer.updateRememberedValue(rememberedForm)
                    } else {
                        rememberedForm = cachedForm as FormState
                    }
                    composer.endReplaceGroup()
                    composer.endReplaceGroup()
                    rememberedForm
                }
                // Replaces the shared list. Other holders of the same AtomicReference see these
                // remembered forms.
                items.set(forms)
                val dateFormatter = screen.appContext.dateFormatter
                // The date label comes from the first form's task. With an empty list, null is
                // passed to formatDate.
                val dateTime = items.get()!!.firstOrNull()?.workTable?.dateTime
                TaskScreen.setDateLabel(dateLabel, dateFormatter.formatDate(dateTime))
            }
            composer.endReplaceGroup()

            // Read again to serve as the effect key. The effect below restarts whenever this list
            // stops being equal to the previous one.
            val workTasks = TaskScreen.getUiState(uiState).workTasks
            composer.startReplaceGroup(-203344860)
            val cachedCountEffect = composer.rememberedValue()
            val countEffect: suspend CoroutineScope.() -> Unit
            if (cachedCountEffect == Composer.Empty) {
                // The effect object is built once around the counter state and reused on later
                // passes.
                countEffect = CounterIncrementer(count)
                composer.updateRememberedValue(countEffect)
            } else {
                countEffect = cachedCountEffect as suspend CoroutineScope.() -> Unit
            }
            composer.endReplaceGroup()
            // LaunchedEffect cancels and relaunches the block only when workTasks changes. A new
            // block instance alone does not restart it.
            LaunchedEffect(workTasks, countEffect, composer, 0)

            composer.startReplaceGroup(-203341987)
            val cachedSelected = composer.rememberedValue()
            val selected: MutableState<FormState?>
            if (cachedSelected == Composer.Empty) {
                selected = mutableStateOf<FormState?>(null)
                composer.updateRememberedValue(selected)
            } else {
                selected = cachedSelected as MutableState<FormState?>
            }
            composer.endReplaceGroup()
            // A new DeselectOthersJob is built on every pass. Only a change of the selected form
            // restarts the effect, so that is the only time a new instance runs.
            LaunchedEffect(itemOf(selected), DeselectOthersJob(items, selected), composer, 0)

            // Toolbar row: search field and action buttons
            val rowModifier = aV.a(Modifier, 0.0f, 1)
            // Node emission for the toolbar row: a measure policy, composition locals, a key hash
            // and the materialized modifier are applied to one layout node.
            val rowAlignment = b.c.f.b_2.a_2.k()
            val rowPolicy = rowMeasurePolicy(f_2.a(), rowAlignment, composer, 48)
            val rowKeyHash = currentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowNodeModifier = materializeModifier(composer, rowModifier)
            val rowFactory = ComposeUiNode.Companion.getConstructor()
            // Emitting nodes needs the expected applier type. Otherwise composition stops here.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            // A new node is created on first insertion. Later passes reuse the existing one.
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The key hash is pushed to the node only when it is new or has changed, and the last
            // value is stored in a slot for the next comparison.
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(rowKeyHash, setRowKeyHash)
            }
            Updater.set(composer, rowNodeModifier, ComposeUiNode.Companion.getSetModifier())

            // A box inside the row holds the search field, with weight 1 and without forced fill.
            val boxModifier = aT.a.a(Modifier, 1.0f, false, 2, null)
            val boxPolicy = maybeCachedBoxMeasurePolicy(b.c.f.b_2.a_2.a(), false)
            val boxKeyHash = currentCompositeKeyHash(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            val boxNodeModifier = materializeModifier(composer, boxModifier)
            val boxFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setBoxKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                composer.updateRememberedValue(boxKeyHash)
                composer.apply(boxKeyHash, setBoxKeyHash)
            }
            Updater.set(composer, boxNodeModifier, ComposeUiNode.Companion.getSetModifier())

            val searchValue = TaskScreen.getText(searchText)
            val searchHint = screen.appContext.translate("Search by issue number or title")
            composer.startReplaceGroup(1418611778)
            val cachedSearchHandler = composer.rememberedValue()
            val onSearch: (String) -> Unit
            if (cachedSearchHandler == Composer.Empty) {
                // The handler is remembered once with no keys, so it always writes to the
                // searchText state captured on first composition.
                onSearch = { text -> onSearchChanged(searchText, text) }
                composer.updateRememberedValue(onSearch)
            } else {
                onSearch = cachedSearchHandler as (String) -> Unit
            }
            composer.endReplaceGroup()
            SearchField(searchValue, searchHint, onSearch, aV.a(Modifier, 0.0f, 1), composer, 3456, 0)
            // Closes the box node. The row stays open for the action buttons.
            composer.endNode()

            // The count covers the full list, not just the filtered items, and shows in the title,
            // for example "Distribute time (3)".
            val distributeCount = screen.countIncluded(items.get()!!)
            val distributeTitle = screen.appContext.translate("Distribute time") + " (" + distributeCount + ")"
            composer.startReplaceGroup(-1552173190)
            val cachedDistribute = composer.rememberedValue()
            val onDistribute: () -> Unit
            if (cachedDistribute == Composer.Empty) {
                // Remembered once and never rebuilt.
                onDistribute = { noOp() }
                composer.updateRememberedValue(onDistribute as Any)
            } else {
                onDistribute = cachedDistribute as () -> Unit
            }
            composer.endReplaceGroup()
            val distributeAction = ActionItem(text = distributeTitle, action = onDistribute)

            val refreshTitle = screen.appContext.translate("Refresh today tasks")
            composer.startReplaceGroup(-1552157843)
            // The refresh handler is rebuilt only when a different screen instance arrives.
            val refreshChanged = composer.changedInstance(screen)
            val cachedRefresh = composer.rememberedValue()
            val onRefresh: () -> Unit
            if (refreshChanged || cachedRefresh == Composer.Empty) {
                onRefresh = { refreshTasks(screen) }
                composer.updateRememberedValue(onRefresh as Any)
            } else {
                onRefresh = cachedRefresh as () -> Unit
            }
            composer.endReplaceGroup()
            val refreshAction = ActionItem(text = refreshTitle, action = onRefresh, visible = true)

            // The title appends the raw search text, so typing a key shows it on the button.
            val addTitle = screen.appContext.translate("Add jira issue ") + TaskScreen.getText(searchText)
            composer.startReplaceGroup(-1552145382)
            val addChanged = composer.changedInstance(screen)
            val cachedAdd = composer.rememberedValue()
            val onAdd: () -> Unit
            if (addChanged || cachedAdd == Composer.Empty) {
                onAdd = { addIssueByKey(screen, searchText) }
                composer.updateRememberedValue(onAdd as Any)
            } else {
                onAdd = cachedAdd as () -> Unit
            }
            composer.endReplaceGroup()
            // The add action is shown only when the search text is non-empty.
            val addEnabled = TaskScreen.getText(searchText).length > 0
            val addAction = ActionItem(text = addTitle, action = onAdd, visible = addEnabled)

            // The three actions are passed in the order distribute, refresh, add.
            ActionButtonRow(arrayListOf(distributeAction, refreshAction, addAction), null, composer, 0, 2)
            // Closes the toolbar row node.
            composer.endNode()

            Spacer(aV.b(Modifier, b.c.f.t.f_2.c(10.0f)), composer, 6)

            // An empty search keeps every form. Otherwise a case-insensitive match on the form's
            // key or description, or on the task issue's title or key, keeps it. workTable is
            // asserted non-null, which every form built above satisfies.
            val visibleItems = items.get()!!.filter { form ->
                TaskScreen.getText(searchText).length == 0 ||
                    form.issueKey.contains(TaskScreen.getText(searchText), true) ||
                    form.description.contains(TaskScreen.getText(searchText), true) ||
                    form.workTable!!.issue?.issueTitle?.contains(TaskScreen.getText(searchText), true) == true ||
                    form.workTable!!.issue?.issueKey?.contains(TaskScreen.getText(searchText), true) == true
            }
            // Groups in this loop carry no per-item key, so remembered values are matched by
            // position in the sorted list rather than by form.
            for (form in visibleItems.sortedWith(TaskComparator())) {
                composer.startReplaceGroup(-203236259)
                val cachedFirstRun = composer.rememberedValue()
                val firstRun: MutableState<Boolean>
                if (cachedFirstRun == Composer.Empty) {
                    // Each position starts with the flag set to true. It is passed to
                    // ToggleTaskJob together with the selection state.
                    firstRun = mutableStateOf(true)
                    composer.updateRememberedValue(firstRun)
                } else {
                    firstRun = cachedFirstRun as MutableState<Boolean>
                }
                composer.endReplaceGroup()

                val runningKey = form.isRunning
                composer.startReplaceGroup(-203233198)
                // The job is rebuilt when the form or the screen instance changes.
                val effectChanged = composer.changed(form) or composer.changedInstance(screen)
                val cachedEffect = composer.rememberedValue()
                val itemEffect: suspend CoroutineScope.() -> Unit
                if (effectChanged || cachedEffect == Composer.Empty) {
                    itemEffect = ToggleTaskJob(form, screen, selected, firstRun)
                    composer.updateRememberedValue(itemEffect)
                } else {
                    itemEffect = cachedEffect as suspend CoroutineScope.() -> Unit
                }
                composer.endReplaceGroup()
                // Keyed only on the running flag read during this composition, so the job
                // relaunches when a task starts or stops.
                LaunchedEffect(runningKey, itemEffect, composer, 0)

                val columnModifier = Modifier
                // One column node is created for each visible form and closed after its
                // TimerContent.
                val columnPolicy = columnMeasurePolicy(f_2.c(), b.c.f.b_2.a_2.m(), composer, 0)
                val columnKeyHash = currentCompositeKeyHash(composer, 0)
                val columnLocals = composer.currentCompositionLocalMap
                val columnNodeModifier = materializeModifier(composer, columnModifier)
                val columnFactory = ComposeUiNode.Companion.getConstructor()
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
                Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
                val setColumnKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash)
                    composer.apply(columnKeyHash, setColumnKeyHash)
                }
                Updater.set(composer, columnNodeModifier, ComposeUiNode.Companion.getSetModifier())

                composer.startReplaceGroup(-1552082248)
                val formatterChanged = composer.changedInstance(screen)
                val cachedFormatter = composer.rememberedValue()
                val formatSeconds: (Long) -> String
                if (formatterChanged || cachedFormatter == Composer.Empty) {
                    // The duration formatter is rebuilt only when the screen instance changes.
                    formatSeconds = { seconds -> formatTime(screen, seconds) }
                    composer.updateRememberedValue(formatSeconds)
                } else {
                    formatSeconds = cachedFormatter as (Long) -> String
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1552077836)
                // The toggle handler captures the form, so it is rebuilt when either the screen or
                // the form changes.
                val toggleChanged = composer.changedInstance(screen) or composer.changed(form)
                val cachedToggle = composer.rememberedValue()
                val onToggle: (Boolean) -> Unit
                if (toggleChanged || cachedToggle == Composer.Empty) {
                    onToggle = { watching -> onItemToggled(screen, form, watching) }
                    composer.updateRememberedValue(onToggle)
                } else {
                    onToggle = cachedToggle as (Boolean) -> Unit
                }
                composer.endReplaceGroup()

                composer.startReplaceGroup(-1552073347)
                val titleChanged = composer.changedInstance(screen)
                val cachedTitleHandler = composer.rememberedValue()
                val onTitleChange: (FormState, String) -> Unit
                if (titleChanged || cachedTitleHandler == Composer.Empty) {
                    onTitleChange = { item, title -> onItemTitleChanged(screen, item, title) }
                    composer.updateRememberedValue(onTitleChange)
                } else {
                    onTitleChange = cachedTitleHandler as (FormState, String) -> Unit
                }
                composer.endReplaceGroup()

                // TimerContent gets the form plus the three remembered callbacks for formatting,
                // toggling and title edits.
                TimerContent(form, formatSeconds, onToggle, onTitleChange, composer, 0)
                // Closes this form's column node.
                composer.endNode()
            }
        }
    }

    /**
     * Plain state accessors, plus the handlers that the remembered lambdas call.
     */
    companion object {

        fun itemOf(state: MutableState<FormState?>): FormState? {
            return state.value
        }

        fun countOf(state: MutableState<Int>): Int {
            return state.value
        }

        fun setCount(state: MutableState<Int>, value: Int) {
            state.value = value
        }

        fun setItem(state: MutableState<FormState?>, item: FormState?) {
            state.value = item
        }

        fun readFlag(state: MutableState<Boolean>): Boolean {
            return state.value
        }

        // Always clears the flag, whatever value is passed
        fun setFlag(state: MutableState<Boolean>, value: Boolean) {
            state.value = false
        }

        private fun noOp() {
        }

        private fun refreshTasks(screen: TaskScreen) {
            screen.viewModel.refreshTodayIssues()
        }

        /**
         * The input text is read when the user clicks, not when the button was composed.
         */
        private fun addIssueByKey(screen: TaskScreen, inputText: MutableState<String>) {
            val viewModel = screen.viewModel
            val input = TaskScreen.getText(inputText)
            // The request runs on the view model's scope, so leaving the view model cancels it.
            viewModel.viewModelScope.launch {
                try {
                    // A new service is built from the app config on each call. A null result
                    // leaves the task list unchanged, and a non-null issue is appended to the
                    // current workTasks.
                    RidangoWorkTimeService(viewModel.app.toServiceConfig())
                        .ridangoWorkTimeActionAddNewWorkIssueByIssueKey(RidangoJiraIssueTable(issueKey = input))
                        ?.let { issue ->
                            viewModel.mutableState.update { current ->
                                current.copy(workTasks = viewModel.mutableState.value.workTasks.plus(issue))
                            }
                        }
                } catch (e: Exception) {
                    // Any exception first resets the app and then reports the error.
                    viewModel.app.reset()
                    reportError(e)
                }
            }
        }

        private fun formatTime(screen: TaskScreen, totalSeconds: Long): String {
            screen.appContext.dateFormatter
            // Returns the total seconds formatted by formatDurationClock from the app's date
            // formatter.
            return screen.appContext.dateFormatter.formatDurationClock(totalSeconds)
        }

        private fun onItemToggled(screen: TaskScreen, item: FormState, watching: Boolean) {
            screen.viewModel.toggleWorkState(item, watching)
        }

        private fun onItemTitleChanged(screen: TaskScreen, item: FormState, newTitle: String) {
            // Passes the form, its task table and the edited text on to updateWorkSeconds.
            screen.viewModel.updateWorkSeconds(item, item.workTable, newTitle)
        }

        private fun onSearchChanged(state: MutableState<String>, iText: String) {
            // Stores the new search text, which triggers recomposition of the filter, the add
            // button title and its visibility.
            TaskScreen.setInputText(state, iText)
        }
    }
}
