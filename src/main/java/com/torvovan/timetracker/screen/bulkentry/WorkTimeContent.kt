/*
 * Builds the add-work-time sheet. Its fields write straight into the WorkDaysScreen view model's
 * states, and two one-time effects seed the lunch break and the first location. The Save button
 * only opens a review dialog; that dialog's confirm saves the day and closes the sheet. The date
 * button raises the showDatePicker flag, which the caller owns.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.ui.ChipRow
import com.torvovan.timetracker.ui.TimeRangePicker
import com.torvovan.timetracker.ui.common.ActionButton
import com.torvovan.timetracker.ui.common.showTitledList
import com.torvovan.timetracker.ui.components.ActionDialog
import com.torvovan.timetracker.ui.components.renderButton
import com.torvovan.timetracker.ui.components.showTimerCard
import java.util.concurrent.atomic.AtomicReference

// The sheet for adding one day's work time; the entered day is reviewed in a dialog before it is saved
internal class WorkTimeContent(
    private val state: State<WorkDaysUiState>,
    private val screen: WorkDaysScreen,
    private val showDatePicker: MutableState<Boolean>
) : @Composable (ColumnScope) -> Unit {

    companion object {
        fun setFlag(flag: MutableState<Boolean>, value: Boolean) {
            flag.value = value
        }
    }

    @Composable
    override fun invoke(scope: ColumnScope) {
        val viewModel = screen.viewModel
        // Remembered so the review dialog stays open across recompositions; it starts closed each
        // time the sheet enters composition.
        val showReview = remember { mutableStateOf(false) }
        // The list is rebuilt on every composition, but the location effect below reads it only
        // once, so the first entry, "Office", is chosen only when the sheet first appears.
        val locations = arrayListOf("Office", "Home")
        // Keyed on Unit, both effects run once per entry into composition, so later recompositions
        // keep what the user changed; reopening the sheet seeds the values again.
        LaunchedEffect(Unit) { SetDefaultLunchBreakEffect(screen) }
        LaunchedEffect(Unit) { SelectFirstLocationEffect(screen, locations) }

        // Confirm hides the dialog, saves the entered day and then closes the sheet, in that
        // order; dismiss only hides the dialog and keeps the entries.
        if (showReview.value) {
            ActionDialog(
                title = screen.app.translate("Save"),
                onConfirm = {
                    showReview.value = false
                    viewModel.saveWorkTime()
                    viewModel.setAddWorkTimeVisible(false)
                },
                onDismiss = { showReview.value = false },
                content = { ReviewContent(screen, showReview)() }
            )
        }
        if (state.value.addAccountInfoDialogVisibility) {
            // The flag is created as true the first time this branch composes, and it is kept
            // while the UI state keeps the dialog visible.
            screen.AddAccountsDialog(remember { mutableStateOf(true) })
        }
        Column(Modifier.padding(20.dp)) {
            // A title row with no items; its close action hides the whole sheet without saving.
            showTitledList(screen.app.translate("Add work time"), ArrayList(), { viewModel.setAddWorkTimeVisible(false) })
            // The label shows the view model's date, formatted; clicking only sets the
            // screen-level flag, and nothing in this sheet sets it back to false.
            ActionButton(
                screen.app.translate("Date: ") + screen.app.formatter.formatDateFromMillis(viewModel.date.value),
                { showDatePicker.value = true }
            )
            // Each picker is handed the view model's state itself, so edits land there directly.
            TimeRangePicker(viewModel.startTime, screen.app.translate("Start"))
            TimeRangePicker(viewModel.endTime, screen.app.translate("End"))
            TimeRangePicker(viewModel.lunchBreakStart, screen.app.translate("Lunch break"))
            showTimerCard(viewModel.lunchBreakDuration, screen.app.translate("Lunch break (minutes)"))
            // A chip selection writes the chosen name back; the list is the same one the
            // first-location effect read.
            ChipRow(viewModel.workLocation.value, true, locations) { viewModel.workLocation.value = it }
            // Stays empty unless the expected work time is published; otherwise it is the
            // formatted span between the work-time table's start and end, recomputed on each
            // composition.
            var actualTime = ""
            if (viewModel.publishExpectedWorkTime.value) {
                val table = viewModel.buildWorkTimeTable()
                actualTime = viewModel.formatDuration(screen.app.timeCalculator.durationBetween(table.start, table.end))
            }
            ExternalAccountsSection(screen, AtomicReference(actualTime)).invoke(currentComposer, 0)
            // Save only opens the review dialog; nothing is stored until the dialog is confirmed.
            renderButton(screen.app.translate("Save"), { showReview.value = true })
        }
    }
}
