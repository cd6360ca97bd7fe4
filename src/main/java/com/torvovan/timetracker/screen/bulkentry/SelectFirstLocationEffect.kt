/*
 * Sets the work location to the list's first entry, which must exist.
 */
package com.torvovan.timetracker.screen.bulkentry

internal suspend fun SelectFirstLocationEffect(
    screen: WorkDaysScreen,
    entries: ArrayList<String>
) {
    screen.viewModel.workLocation.value = entries[0]
}
