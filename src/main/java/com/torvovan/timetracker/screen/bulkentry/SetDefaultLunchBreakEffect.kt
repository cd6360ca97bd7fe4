/*
 * Sets the view model's lunch break duration to what l returns for "30".
 */
package com.torvovan.timetracker.screen.bulkentry

import b.c.b.i.b.l

internal suspend fun SetDefaultLunchBreakEffect(
    screen: WorkDaysScreen
) {
    screen.viewModel.lunchBreakDuration.value = l("30")
}
