package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.bZ
import com.torvovan.timetracker.ui.DropdownState
import kotlin.collections.getOrNull

internal suspend fun SelectFirstDayEffect(
    dropdown: DropdownState,
    state: androidx.compose.runtime.State<*>
) {
    dropdown.selected = (
        (state.value as WorkDaysUiState).workTimeList.getOrNull(0)
    )
}
