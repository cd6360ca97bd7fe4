package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.bZ
import com.torvovan.timetracker.ui.DropdownState
import kotlin.collections.getOrNull

internal suspend fun SelectFirstDayEffect(
    targets: DropdownState,
    context: androidx.compose.runtime.State<*>
) {
    targets.selected = (
        (context.value as UserOverviewUiState).workTimeList.getOrNull(0)
    )
}
