package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.bZ
import com.torvovan.timetracker.ui.DropdownState
import kotlin.collections.getOrNull

internal suspend fun SelectFirstDayEffect(
    targets: DropdownState,
    context: androidx.compose.runtime.State<*>
) {
    targets.select(
        WorkDaysScreen.readUiState(context).getDays().getOrNull(0)
    )
}
