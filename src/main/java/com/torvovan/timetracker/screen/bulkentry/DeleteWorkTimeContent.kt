package com.torvovan.timetracker.screen.bulkentry

import b.c.b.d.Column
import b.c.e.Composable
import com.torvovan.timetracker.ui.timer.TimeEntryCard
import com.torvovan.timetracker.ui.timer.textField

class DeleteWorkTimeContent(private val screen: UserOverviewScreen) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            TimeEntryCard(
                heading = screen.context.translate("Delete work time"), infoOnCancel = true
            )
            textField(
                value = screen.context.translate("Do you want to delete selected work time?")
            )
        }
    }
}
