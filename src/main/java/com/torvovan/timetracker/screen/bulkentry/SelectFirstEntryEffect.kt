package com.torvovan.timetracker.screen.bulkentry

internal suspend fun SelectFirstEntryEffect(
    viewModel: WorkDaysScreen,
    entries: ArrayList<String>
) {
    viewModel.viewModel.project.value = entries[0]
}
