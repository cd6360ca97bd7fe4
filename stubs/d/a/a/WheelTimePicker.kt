// Replacement for d.a.a = dev.darkokoa.datetimewheelpicker (not served): WheelTimePicker `a_2`, 24-hour hour and minute wheels.
package d.a.a

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.snapping.SnapPosition
import androidx.compose.foundation.gestures.snapping.rememberSnapFlingBehavior
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import d.a.a.a.SelectorProperties
import kotlinx.coroutines.flow.filter
import kotlinx.datetime.LocalTime

/**
 * Unlike the library's WheelTimePicker, minTime, maxTime and timeFormat are accepted but never
 * used: every hour 0 to 23 and minute 0 to 59 can be picked, and labels are always two-digit
 * 24-hour numbers.
 */
object a_2 {
    /** WheelTimePicker(modifier, startTime, minTime, maxTime, timeFormat, size, rowCount, textStyle, textColor, selectorProperties, onSnappedTime) in compiled form. */
    fun a(
        modifier: Modifier?, startTime: LocalTime, minTime: LocalTime?, maxTime: LocalTime?, timeFormat: Any?, size: Long,
        rowCount: Int, textStyle: TextStyle, textColor: Long, selectorProperties: SelectorProperties,
        onSnappedTime: (LocalTime) -> Unit, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        (picker as ComposableLambda).invoke(
            if (default and 1 != 0) Modifier else modifier, startTime, b.c.f.box<DpSize>(size), if (default and 64 != 0) 3 else rowCount,
            textStyle, Color(textColor.toULong()), selectorProperties, onSnappedTime, composer, 0,
        )
    }
}

private val picker: @Composable (Modifier, LocalTime, DpSize, Int, TextStyle, Color, SelectorProperties, (LocalTime) -> Unit) -> Unit =
    { modifier, startTime, size, rowCount, textStyle, textColor, selector, onSnappedTime ->
        WheelTimePicker(modifier, startTime, size, rowCount, textStyle, textColor, selector, onSnappedTime)
    }

@Composable
private fun WheelTimePicker(
    modifier: Modifier, startTime: LocalTime, size: DpSize, rowCount: Int, textStyle: TextStyle, textColor: Color,
    selector: SelectorProperties, onSnappedTime: (LocalTime) -> Unit,
) {
    val picked = remember { intArrayOf(startTime.hour, startTime.minute) }
    val rowHeight = size.height / rowCount
    Box(modifier.size(size), contentAlignment = Alignment.Center) {
        if (selector.enabled) {
            val border = selector.border()
            Box(
                Modifier.fillMaxWidth().height(rowHeight).background(selector.color(), selector.shape)
                    .then(if (border != null) Modifier.border(border, selector.shape) else Modifier)
            )
        }
        Row {
            Wheel(24, picked[0], size.width / 2, rowHeight, rowCount, textStyle, textColor) { picked[0] = it; onSnappedTime(LocalTime(picked[0], picked[1])) }
            Wheel(60, picked[1], size.width / 2, rowHeight, rowCount, textStyle, textColor) { picked[1] = it; onSnappedTime(LocalTime(picked[0], picked[1])) }
        }
    }
}

@Composable
private fun Wheel(
    count: Int, start: Int, width: Dp, rowHeight: Dp, rowCount: Int, textStyle: TextStyle, textColor: Color, onSnapped: (Int) -> Unit,
) {
    val state = rememberLazyListState(start)
    LazyColumn(
        Modifier.width(width).height(rowHeight * rowCount),
        state = state,
        contentPadding = PaddingValues(vertical = rowHeight * (rowCount / 2)),
        flingBehavior = rememberSnapFlingBehavior(state, SnapPosition.Start),
    ) {
        items(count) { value ->
            Box(Modifier.width(width).height(rowHeight), contentAlignment = Alignment.Center) {
                Text(value.toString().padStart(2, '0'), color = textColor, style = textStyle)
            }
        }
    }
    LaunchedEffect(state) {
        snapshotFlow { state.isScrollInProgress }.filter { !it }.collect { onSnapped(state.firstVisibleItemIndex) }
    }
}
