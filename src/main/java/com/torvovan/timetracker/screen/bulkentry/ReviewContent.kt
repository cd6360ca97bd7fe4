package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import b.c.e.aB
import com.torvovan.timetracker.ui.common.showTitledList
import com.torvovan.timetracker.ui.timer.textField

internal class ReviewContent (
    private val viewModel: WorkDaysScreen,
    private val context: aB<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
        ) {
            showTitledList(
                name = viewModel.viewModel.translate("Review data"),
                listData = arrayListOf<String>(),
                onTap = {
                    WorkTimeContent.resertFlag(context, false)
                }
            )

            // Instruction
            textField(
                text = viewModel.viewModel.translate("Please review the entered data. They cannot be modified in the Time tracker app and must be edited using external applications."),
                fontStyle = b.c.f.s.b.o.c(b.c.f.s.b.o.c())
            )

            Spacer(modifier = Modifier.height(20.dp))
            val workTimeItem = viewModel.viewModel2.buildWorkTimeTable()

            val workingDuration = viewModel.viewModel.timeCalculator().durationBetween(workTimeItem.getStart(), workTimeItem.getEnd())
            val workingDurationString = viewModel.viewModel2.formatDuration(workingDuration)

            val lunchBreakValue = viewModel.viewModel2.lunchBreakMinutes(workTimeItem)

            textField(
                text = viewModel.viewModel.translate("Workday: ") + viewModel.viewModel.formatter().formatDateAndTime(workTimeItem.getStart()) +
                        " - " + viewModel.viewModel.formatter().formatDateAndTime(workTimeItem.getEnd()) +
                        " (" + workingDurationString + ")",
                fontWeight = b.c.f.s.b.q.h()
            )
            textField(
                text = viewModel.viewModel.translate("Lunch break: ") + viewModel.viewModel.formatter().formatDateAndTime(workTimeItem.getLunchBreakStart()) +
                        " - " + viewModel.viewModel.formatter().formatDateAndTime(workTimeItem.getLunchBreakEnd()) +
                        " (" + lunchBreakValue + ")",
                fontWeight = b.c.f.s.b.q.h()
            )

            if (viewModel.viewModel2.getIsCompleted().b() as Boolean) {
                textField(
                    text = viewModel.viewModel.translate("Workday length to publish: 8h"),
                    fontWeight = b.c.f.s.b.q.h()
                )
            } else {
                textField(
                    text = viewModel.viewModel.translate("Workday length to publish: ") + workingDurationString,
                    fontWeight = b.c.f.s.b.q.h()
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
