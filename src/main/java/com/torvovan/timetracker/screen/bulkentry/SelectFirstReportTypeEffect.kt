/*
 * Sets the report type to the list's first entry, which must exist.
 */
package com.torvovan.timetracker.screen.bulkentry

internal suspend fun SelectFirstReportTypeEffect(
    screen: WorkDaysScreen,
    entries: ArrayList<String>
) {
    screen.viewModel.reportType.value = entries[0]
}
