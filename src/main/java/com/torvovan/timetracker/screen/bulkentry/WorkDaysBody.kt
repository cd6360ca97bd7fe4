package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b.c.b.d.aG

internal class WorkDaysBody(
    private val screen: WorkDaysScreen,
) : @Composable (aG) -> Unit {
    @Composable
    override fun invoke(padding: aG) {
        Column(
            modifier = Modifier,
        ) {
            screen.Body()
        }
    }
}
