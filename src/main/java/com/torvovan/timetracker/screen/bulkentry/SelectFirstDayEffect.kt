/*
 * Sets the dropdown to the first work time in the state, or to null when the list is empty. A
 * value that is not a `WorkDaysUiState` makes the cast throw.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import androidx.compose.runtime.State
import com.torvovan.timetracker.ui.DropdownState
import kotlin.collections.getOrNull

internal suspend fun SelectFirstDayEffect(
    dropdown: DropdownState,
    state: State<*>
) {
    dropdown.selected = (
        (state.value as WorkDaysUiState).workTimeList.getOrNull(0)
    )
}
