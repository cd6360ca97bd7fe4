package com.torvovan.timetracker.screen.bulkentry

import b.c.e.aB
import b.c.e.bZ
import b.c.e.q
import webservice.client.service.RidangoWorkTimeTable

internal class F2Closure(
    private val screen: WorkDaysScreen,
    private val state: bZ,
    private val searchText: aB,
    private val dialogFlag: aB,
    private val selectedTable: aB
) : Function2<q, Int, Unit> {

    override fun invoke(composer: q, flags: Int) {
        if ((flags and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            val tables = WorkDaysScreen.getState(state).value as Iterable<RidangoWorkTimeTable>

            // Keep the tables whose weekday or date text contains the search text, ignoring case
            val filtered = tables.filter { table ->
                WorkDaysScreen.getText(searchText).isEmpty() ||
                    screen.app.formatter.formatDayOfWeek(table.date).contains(WorkDaysScreen.getText(searchText), true) ||
                    screen.app.formatter.formatDayAndMonth(table.date).contains(WorkDaysScreen.getText(searchText), true)
            }

            composer.b(-4031737)
            val remembered = composer.r()
            val onSelect = if (remembered === q.a_2.a()) {
                val created: (RidangoWorkTimeTable) -> Unit = { item ->
                    WorkDaysScreen.setFlag(dialogFlag, true)
                    WorkDaysScreen.setWorkTimeTable(selectedTable, item)
                }
                composer.a(created)
                created
            } else {
                remembered as (RidangoWorkTimeTable) -> Unit
            }
            composer.h()

            screen.WorkTimeTableList(filtered, onSelect, composer, 48)
        }
    }
}
