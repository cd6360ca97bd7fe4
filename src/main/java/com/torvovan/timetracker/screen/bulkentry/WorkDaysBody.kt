/*
 * Composable that takes padding values and places the screen's `Body` inside a bare `Column`, so
 * the screen's own content decides its layout within it.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.PaddingValues

internal class WorkDaysBody(
    private val screen: WorkDaysScreen,
) : @Composable (PaddingValues) -> Unit {
    @Composable
    override fun invoke(padding: PaddingValues) {
        Column(
            modifier = Modifier,
        ) {
            screen.Body()
        }
    }
}
