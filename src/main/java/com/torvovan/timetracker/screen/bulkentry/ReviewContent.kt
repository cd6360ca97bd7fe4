/*
 * Renders the review panel. It shows a titled header that can close the panel, an italic note that
 * the data cannot be edited in the app, and bold lines for the workday span, the lunch break span
 * and the workday length to publish. Every value comes from one work time item, which the view
 * model builds again on each composition.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.s.b.*
import b.c.e.*

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.MutableState
import com.torvovan.timetracker.ui.common.showTitledList
import com.torvovan.timetracker.ui.timer.textField

internal class ReviewContent (
    private val screen: WorkDaysScreen,
    private val showReview: MutableState<Boolean>
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column(
            modifier = Modifier,
        ) {
            // The empty list gives a header with no items. The callback writes false into the
            // showReview state that was passed in, through `WorkTimeContent.setFlag`.
            showTitledList(
                screen.app.translate("Review data"),
                arrayListOf(),
                {
                    WorkTimeContent.setFlag(showReview, false)
                }
            )

            // Instruction
            textField(
                text = screen.app.translate("Please review the entered data. They cannot be modified in the Time tracker app and must be edited using external applications."),
                fontStyle = FontStyle.Italic
            )

            Spacer(modifier = Modifier.height(20.dp))
            // The duration, its string and the lunch break value below all come from this single
            // item, so the displayed lines stay consistent with each other.
            val workTimeItem = screen.viewModel.buildWorkTimeTable()

            // The workday length runs straight from start to end, and no lunch break is subtracted
            // here. The same string is reused as the published length in the else branch.
            val workingDuration = screen.app.timeCalculator.durationBetween(workTimeItem.start, workTimeItem.end)
            val workingDurationString = screen.viewModel.formatDuration(workingDuration)

            // The lunch break value is joined into the text as it is, unlike the workday duration,
            // which goes through `formatDuration`.
            val lunchBreakValue = screen.viewModel.lunchBreakMinutes(workTimeItem)

            textField(
                text = screen.app.translate("Workday: ") + screen.app.formatter.formatDateAndTime(workTimeItem.start) +
                        " - " + screen.app.formatter.formatDateAndTime(workTimeItem.end) +
                        " (" + workingDurationString + ")",
                fontWeight = FontWeight.Bold
            )
            textField(
                text = screen.app.translate("Lunch break: ") + screen.app.formatter.formatDateAndTime(workTimeItem.lunchBreakStart) +
                        " - " + screen.app.formatter.formatDateAndTime(workTimeItem.lunchBreakEnd) +
                        " (" + lunchBreakValue + ")",
                fontWeight = FontWeight.Bold
            )

            // This picks either a fixed 8h label or the measured workday string. The value is cast
            // to Boolean, so any other type throws `ClassCastException` during composition.
            if (screen.viewModel.publishExpectedWorkTime.b() as Boolean) {
                textField(
                    text = screen.app.translate("Workday length to publish: 8h"),
                    fontWeight = FontWeight.Bold
                )
            } else {
                textField(
                    text = screen.app.translate("Workday length to publish: ") + workingDurationString,
                    fontWeight = FontWeight.Bold
                )
            }

            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}
