/*
 * Renders the detail view of one work-time record held in a MutableState: a title with weekday and
 * date, the workday and lunch-break periods, the publication status for three targets, and the
 * delete controls. Every value is read from table.value during composition, so replacing the
 * record redraws the view. Deletion takes two steps: the red Delete button only sets the UI
 * state's deleteWorkTimeRowVisibility flag through the view model, and the confirmation card that
 * flag reveals does the removal. Closing the surrounding dialog is done by writing false to
 * showDialog.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.ui.components.ActionType
import com.torvovan.timetracker.ui.components.TimerCard
import com.torvovan.timetracker.ui.TitledList
import com.torvovan.timetracker.ui.elements.ButtonColor
import com.torvovan.timetracker.ui.elements.Text
import com.torvovan.timetracker.ui.elements.TextButton
import webservice.client.service.RidangoWorkTimeTable
import kotlinx.datetime.DayOfWeek

/**
 * Implements the composable function type, so callers render it as WorkTimeDetails(...)() just as
 * this code does with DeleteWorkTimeContent.
 */
internal class WorkTimeDetails(
    private val screen: WorkDaysScreen,
    private val table: MutableState<RidangoWorkTimeTable>,
    private val showDialog: MutableState<Boolean>,
    private val state: State<WorkDaysUiState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        Column {
            // durationService and timeConverter further down are the same time object taken from
            // the view model.
            val durationService = screen.getViewModel().time
            val duration =
                durationService.durationBetween(table.value.start, table.value.end)
            // The workday length is measured between start and end, then formatted for the
            // "Workday period" line.
            val workDuration = screen.viewModel.formatDuration(duration)
            val lunchBreak = screen.viewModel.lunchBreakMinutes(table.value)
            val timeConverter = screen.getViewModel().time
            // Name of the weekday of the work time, empty when the date is missing
            val date =
                table.value.date?.let {
                    // Converts the record's date to a local date-time only to pick the English
                    // weekday name; when date is null the title starts directly with the comma.
                    when (timeConverter.toLocalDateTime(it).dayOfWeek) {
                        DayOfWeek.MONDAY -> "Monday"
                        DayOfWeek.TUESDAY -> "Tuesday"
                        DayOfWeek.WEDNESDAY -> "Wednesday"
                        DayOfWeek.THURSDAY -> "Thursday"
                        DayOfWeek.FRIDAY -> "Friday"
                        DayOfWeek.SATURDAY -> "Saturday"
                        DayOfWeek.SUNDAY -> "Sunday"
                        else -> ""
                    }
                }
                    .orEmpty()
            // The list is given no entries and acts only as a titled header; dismissing it closes
            // the surrounding dialog through showDialog.
            TitledList(
                title = "${date}, ${screen.getViewModel().format.formatDate(table.value.date)}",
                entries = mutableListOf(),
                onDismissRequest = {
                    showDialog.value = false
                }
            )
            Spacer(
                modifier = Modifier.height(20.dp)
            )
            Text(
                text = "Workday period: " +
                        screen.getViewModel()
                            .format
                            .formatDateAndTime(table.value.start) +
                        " - " +
                        screen.getViewModel()
                            .format
                            .formatDateAndTime(table.value.end) +
                        " ($workDuration)"
            )
            Text(
                text = "Lunch break: " +
                        screen.getViewModel()
                            .format
                            .formatDateAndTime(table.value.lunchBreakStart) +
                        " - " +
                        screen.getViewModel()
                            .format
                            .formatDateAndTime(table.value.lunchBreakEnd) +
                        " ($lunchBreak)"
            )
            Spacer(
                modifier = Modifier.height(20.dp)
            )
            // Each of the three entry timestamps puts its target into exactly one list: null means
            // not published yet. For example, if only jiraEntriesDateTime is set, notPublishedTo
            // is [Time tracker, Staff Portal] and publishedTo is [Jira].
            var notPublishedTo: List<String> = ArrayList()
            var publishedTo: List<String> = ArrayList()
            if (table.value.litTimeTrackerEntryDateTime == null) {
                notPublishedTo = notPublishedTo + "Time tracker"
            } else {
                publishedTo = publishedTo + "Time tracker"
            }
            if (table.value.ridangoHrEntryDateTime == null) {
                notPublishedTo = notPublishedTo + "Staff Portal"
            } else {
                publishedTo = publishedTo + "Staff Portal"
            }
            if (table.value.jiraEntriesDateTime == null) {
                notPublishedTo = notPublishedTo + "Jira"
            } else {
                publishedTo = publishedTo + "Jira"
            }
            // One status row per target, given the raw timestamp so the row can show its state.
            screen.PublicationRow(table.value.litTimeTrackerEntryDateTime, "Lit time tracker")
            screen.PublicationRow(table.value.ridangoHrEntryDateTime, "Staff Portal")
            screen.PublicationRow(table.value.jiraEntriesDateTime, "Jira")
            // The publish section appears only while at least one target is missing. With the
            // example above, the button reads "Publish (2)".
            if (!notPublishedTo.isEmpty()) {
                Spacer(
                    modifier = Modifier.height(20.dp)
                )
                // The click passes the whole current record to the view model, not the list of
                // missing targets.
                TextButton(
                    text = screen.getViewModel().translate("Publish") + " (${notPublishedTo.size})",
                    modifier = Modifier.fillMaxWidth(),
                    onClick = { screen.viewModel.republishWorkTime(table.value) }
                )
                // Only the fixed sentence prefixes go through translate; the target names are
                // joined with ", " as they stand. The example gives "Work times will be published
                // to Time tracker, Staff Portal. Work times was already published to Jira."
                var infoMessage = "${
                    screen.getViewModel().translate("Work times will be published to ")
                }${notPublishedTo.joinToString(", ")}. "
                if (publishedTo.isNotEmpty()) {
                    infoMessage += "${
                        screen.getViewModel()
                            .translate("Work times was already published to ")
                    }${
                        publishedTo
                            .joinToString(", ")
                    }."
                }
                Text(
                    text = infoMessage,
                    fontStyle = FontStyle.Italic
                )
            }
            Spacer(
                modifier = Modifier.height(20.dp)
            )
            // The confirmation card is composed only while the UI state flag is true.
            if (state.value.deleteWorkTimeRowVisibility) {
                // On confirm, the steps run in this order: remove the record, clear the flag so it
                // does not stay set in the UI state, close the outer dialog, then navigate to a
                // fresh WorkDaysScreen. Dismissing only clears the flag and keeps the details
                // open.
                TimerCard(
                    title = screen.getViewModel().translate("Delete"),
                    cancelActionText = screen.getViewModel().translate("Cancel"),
                    actionColor = ActionType.danger,
                    showDialog = {
                        screen.viewModel.removeWorkTime(table.value)
                        screen.viewModel.setDeleteDialogVisible(false)
                        showDialog.value = false
                        screen.getViewModel().navigator.navigateTo(WorkDaysScreen())
                    },
                    dismissDialog = {
                        screen.viewModel.setDeleteDialogVisible(false)
                    },
                    content = { DeleteWorkTimeContent(screen)() }
                )
            }
            // Pressing this only reveals the confirmation card above; nothing is removed yet.
            TextButton(
                text = screen.getViewModel().translate("Delete"),
                onClick = {
                    screen.viewModel.setDeleteDialogVisible(true)
                },
                colors = ButtonColor.red
            )
            // The note makes clear that deletion does not reach the targets the record was
            // published to.
            Text(
                text = screen.getViewModel()
                    .translate("Work time will be deleted only from the Time Tracker app. Published work time has to be removed manually from external apps."),
                fontStyle = FontStyle.Italic
            )
        }
    }
}
