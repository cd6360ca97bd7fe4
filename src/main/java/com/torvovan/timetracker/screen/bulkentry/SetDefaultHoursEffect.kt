package com.torvovan.timetracker.screen.bulkentry

import b.c.b.i.b.l

internal suspend fun SetDefaultHoursEffect(
    viewModel: WorkDaysScreen
) {
    viewModel.viewModel.lunchBreakDuration.value = l("30")
}
