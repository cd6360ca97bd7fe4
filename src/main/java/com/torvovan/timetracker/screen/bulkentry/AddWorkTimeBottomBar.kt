/*
 * Shows a bottom bar with one plus-icon action button, centred in a full-width box padded 30 dp
 * from the bottom. The class is itself a composable lambda, so it can be passed wherever a
 * `@Composable () -> Unit` slot is expected.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.Plus
import com.torvovan.timetracker.ui.common.ActionButton

internal class AddWorkTimeBottomBar(
    private val screen: WorkDaysScreen
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Box(
            modifier = Modifier.fillMaxWidth()
                .padding(bottom = 30.dp),
            contentAlignment = Alignment.Center
        ) {
            // Pressing the button only sets the view model's add-work-time visibility flag to
            // true. Hiding it again happens elsewhere.
            ActionButton(
                onClick = {screen.viewModel.setAddWorkTimeVisible(true)},
                text = FontAwesomeIcons.Solid.Plus
            )

        }

    }
}
