/*
 * Shows the signed total work time difference from the screen's UI state as 18 sp text, coloured
 * by its sign.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.unit.sp
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.components.textField

internal class TotalDurationTitle(
    private val screen: WorkDaysScreen,
    private val state: State<WorkDaysUiState>
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // The return value is ignored; the call is made only for its effect before formatting.
        screen.local.currentLanguage()
        val totalDuration = screen.local.formatter.formatDurationSigned(state.value.workTimeDiff, true)
        textField(
            text = totalDuration,
            color = if (state.value.workTimeDiff >= 0L) ThemeManager.defaultColors.green.color else ThemeManager.defaultColors.red.color,
            fontSize = 18.sp
        )
    }
}
