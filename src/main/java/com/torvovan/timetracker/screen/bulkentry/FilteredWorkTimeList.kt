package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.aB
import b.c.e.bZ
import b.c.e.q
import com.torvovan.timetracker.ui.composeWith
import webservice.client.service.RidangoWorkTimeTable

internal class FilteredWorkTimeList(
    private val screen: WorkDaysScreen,
    private val state: bZ,
    private val searchText: aB,
    private val showDialog: aB,
    private val selectedWorkTime: aB
) : Function2<q, Int, Unit> {

    override fun invoke(composer: q, flags: Int) {
        if ((flags and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            val workTimes = (state.b() as WorkDaysUiState).workTimeList

            // Keep the tables whose weekday or date text contains the search text, ignoring case
            val filtered = workTimes.filter { workTime ->
                (searchText.b() as String).isEmpty() ||
                    screen.app.formatter.formatDayOfWeek(workTime.date).contains((searchText.b() as String), true) ||
                    screen.app.formatter.formatDayAndMonth(workTime.date).contains((searchText.b() as String), true)
            }

            composer.b(-4031737)
            val remembered = composer.r()
            val onSelect = if (remembered === q.a_2.a()) {
                val created: (RidangoWorkTimeTable) -> Unit = { item ->
                    showDialog.a(true)
                    selectedWorkTime.a(item)
                }
                composer.a(created)
                created
            } else {
                remembered as (RidangoWorkTimeTable) -> Unit
            }
            composer.h()

            composeWith(composer) { screen.WorkTimeList(filtered, onSelect) }
        }
    }
}
