/*
 * Composes the screen's work time list filtered by the search text: a table from the UI state's
 * workTimeList is kept when the search is empty or when its formatted weekday or day-and-month
 * text contains the search, ignoring case. Selecting an item passes true to showDialog, then the
 * item to selectedWorkTime.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.aB
import b.c.e.bZ
import androidx.compose.runtime.Composer
import com.torvovan.timetracker.ui.composeWith
import webservice.client.service.RidangoWorkTimeTable

internal class FilteredWorkTimeList(
    private val screen: WorkDaysScreen,
    private val state: bZ,
    private val searchText: aB,
    private val showDialog: aB,
    private val selectedWorkTime: aB
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bit 1 is set, bit 0 is clear and skipping is allowed; 0b11 or 0b00 run
        // the body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // If formatDayOfWeek gave "Monday" for a date, a search of "MON" would keep that
            // table.
            val workTimes = (state.b() as WorkDaysUiState).workTimeList

            // Keep the tables whose weekday or date text contains the search text, ignoring case
            val filtered = workTimes.filter { workTime ->
                (searchText.b() as String).isEmpty() ||
                    screen.app.formatter.formatDayOfWeek(workTime.date).contains((searchText.b() as String), true) ||
                    screen.app.formatter.formatDayAndMonth(workTime.date).contains((searchText.b() as String), true)
            }

            composer.startReplaceGroup(-4031737)
            val remembered = composer.rememberedValue()
            // Created once, when the slot is empty, and reused on every later pass.
            val onSelect = if (remembered === Composer.Empty) {
                val created: (RidangoWorkTimeTable) -> Unit = { item ->
                    showDialog.a(true)
                    selectedWorkTime.a(item)
                }
                composer.updateRememberedValue(created)
                created
            } else {
                remembered as (RidangoWorkTimeTable) -> Unit
            }
            composer.endReplaceGroup()

            composeWith(composer) { screen.WorkTimeList(filtered, onSelect) }
        }
    }
}
