/*
 * Renders the delete-work-time confirmation as a column: a translated h2 title above a translated
 * question, both looked up through the given screen's context.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import com.torvovan.timetracker.ui.common.TextType
import com.torvovan.timetracker.ui.common.Title
import com.torvovan.timetracker.ui.timer.textField

class DeleteWorkTimeContent(private val screen: WorkDaysScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            Title(
                text = screen.context.translate("Delete work time"), textType = TextType.h2
            )
            textField(
                text = screen.context.translate("Do you want to delete selected work time?")
            )
        }
    }
}
