/*
 * Replaces the view model's report text with a new field state holding two fixed comma-separated
 * sample lines, discarding any typed text.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.text.input.TextFieldState

internal suspend fun LoadSampleDataEffect(
    screen: WorkDaysScreen
) {
    screen.viewModel.reportText.value = (TextFieldState("1.9.2024,8:00-16:00,11:30,30\n" +
            "2.9.2024,8:10-16:20,11:00,30,H"))
}
