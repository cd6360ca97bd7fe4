package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import b.c.b.d.aG

internal class ReviewBody(
    private val viewModel: WorkDaysScreen,
) : @Composable (aG) -> Unit {
    @Composable
    override fun invoke(scope: aG) {
        Column(
            modifier = Modifier,
        ) {
            viewModel.Body()
        }
    }
}
