/*
 * Builds the bulk-entry dialog content for WorkDaysScreen as a composable function object. It
 * shows a title with a close action, format help, a scrollable multiline editor bound to the view
 * model's reportText, and a Save button labelled with the line count from countReportLines.
 * Pressing Save starts a coroutine in the view model's scope. That coroutine sends the whole text
 * as one RidangoWorkTimeTable to the web service, then hides the dialog and reloads data.
 * Dismissing only clears the view model's bulk-entry visibility flag.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import com.torvovan.timetracker.Local
import com.torvovan.timetracker.Logger
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.common.showTitledList
import com.torvovan.timetracker.ui.components.renderButton
import com.torvovan.timetracker.ui.components.showTimerCard
import com.torvovan.timetracker.ui.components.textField
import kotlinx.coroutines.launch
import webservice.client.service.RidangoWorkTimeService
import webservice.client.service.RidangoWorkTimeTable

internal class AddWorkTimesContent(
    private val screen: WorkDaysScreen
) : @Composable () -> Unit {

    /**
     * Kept as a property so showTitledList receives the same lambda instance on every
     * recomposition.
     */
    private val dismissDialog: () -> Unit = {
        screen.viewModel.setBulkEntryVisible(false)
    }

    /**
     * The click returns at once and the work runs in viewModelScope, so it is cancelled if the
     * view model is cleared.
     */
    private val saveWorkTimes: () -> Unit = {
        val viewModel = screen.viewModel
        viewModel.viewModelScope.launch {
            try {
                // A new service and web service client are built on every save.
                val service = RidangoWorkTimeService(
                    Local.createWebService(viewModel.context, false, 1)
                )

                // Save work times
                val bulkWorkTimes = RidangoWorkTimeTable(text = viewModel.reportText.value.text.toString())
                // The editor's raw text goes out in a single request rather than one request per
                // line.
                service.ridangoWorkTimeActionBulkSaveWorkTime(bulkWorkTimes)
                // Reached only if the save call returns without throwing, so on failure the dialog
                // stays open with the text kept for another try.
                viewModel.setBulkEntryVisible(false)
                // Reloading after hiding lets the list pick up the newly saved entries.
                viewModel.loadData()

            } catch (e: Exception) {
                // Any exception, including a failed request, resets the context before it is
                // logged; nothing is shown to the user here.
                viewModel.context.reset()
                Logger.logError(e)
            }
        }
    }

    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.background(ThemeManager.defaultColors.backgroundColor.color)
        ) {
            Column(
                modifier = Modifier.padding(20.dp)
            ) {
                // An empty list is passed, so only the title and the dismiss action take effect.
                showTitledList(
                    screen.local.translate("Add multiple work times"),
                    ArrayList(),
                    dismissDialog
                )
                Spacer(modifier = Modifier.height(20.dp))
                // Keyed on Unit, this effect runs once when the content enters composition and is
                // not restarted on recomposition.
                LaunchedEffect(Unit) { LoadSampleDataEffect(screen) }
                textField(
                    text = "Add muliple work times. Format: date,start-end,lunch_break_time,lunch_break_time_minutes,[H - work from home, empty - work from office]. Every record in new line. For example:\n" +
                            "1.9.2024,8:00-16:00,11:30,30\n" +
                            "2.9.2024,8:10-16:20,11:00,30,H",
                    fontStyle = FontStyle.Italic
                )

                Spacer(modifier = Modifier.height(5.dp))
                // weight(1f) gives the editor the space left after the fixed rows, and
                // verticalScroll lets long input scroll while the Save button stays in place.
                Column(
                    modifier = Modifier.weight(1f).verticalScroll(rememberScrollState())
                ) {
                    showTimerCard(
                        timeTable = screen.viewModel.reportText,
                        label = null,
                        modifier = Modifier.fillMaxWidth(),
                        textModifier = Modifier,
                        multiline = true
                    )
                }

                Spacer(modifier = Modifier.height(20.dp))
                // The count is read on each recomposition; for example, the label reads "Save (2)"
                // when countReportLines returns 2.
                renderButton(
                    labelText = screen.local.translate("Save") + " (${screen.viewModel.countReportLines()})",
                    clickAction = saveWorkTimes
                )
            }
        }
    }
}
