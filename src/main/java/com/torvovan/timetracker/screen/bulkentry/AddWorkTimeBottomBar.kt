package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.ui.common.ActionButton

internal class AddWorkTimeBottomBar(
    private val screen: WorkDaysScreen
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        val context = WebUtils.instance

        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            ActionButton(
                onClick = {screen.viewModel.setAddWorkTimeVisible(true)},
                text = c.a.b.b.q.a(c.a.b.d_2.a(c.a.b_2.a))
            )

        }

    }
}
