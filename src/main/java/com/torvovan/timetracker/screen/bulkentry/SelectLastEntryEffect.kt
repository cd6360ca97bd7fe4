package com.torvovan.timetracker.screen.bulkentry

internal suspend fun SelectLastEntryEffect(
    viewModel: WorkDaysScreen,
    entries: ArrayList<String>
) {
    viewModel.viewModel.reportType.value = entries[0]
}
