// Bridge: app.ui = androidx.compose.material3 classes the shrunk build moved here (DatePicker, Snackbar, drawer, bottom sheet).
@file:OptIn(ExperimentalMaterial3Api::class)

package app.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.material3.DatePicker
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DatePickerDefaults
import androidx.compose.material3.DatePickerFormatter
import androidx.compose.material3.DatePickerState
import androidx.compose.material3.DrawerState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalDrawerSheet
import androidx.compose.material3.SelectableDates
import androidx.compose.material3.SheetState
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.TextFieldColors
import androidx.compose.material3.rememberDatePickerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import b.c.c.call
import b.c.c.color
import b.c.c.slot

/** DrawerState.open */
suspend fun DrawerState.a() = open()

/** DrawerState.close */
suspend fun DrawerState.b() = close()

/** DatePickerState; `c()` = selectedDateMillis. */
class bU internal constructor(internal val state: DatePickerState) {
    fun c(): Long? = state.selectedDateMillis
}

/** DatePickerColors; `a(...)` = copy, a set bit of `default` keeping that colour. */
class af internal constructor(internal val colors: DatePickerColors) {
    companion object {
        fun a(colors: af, c0: Long, c1: Long, c2: Long, c3: Long, c4: Long, c5: Long, c6: Long, c7: Long, c8: Long,
              c9: Long, c10: Long, c11: Long, c12: Long, c13: Long, c14: Long, c15: Long, c16: Long, c17: Long,
              c18: Long, c19: Long, c20: Long, c21: Long, c22: Long, c23: Long, dateTextFieldColors: TextFieldColors?,
              default: Int): af {
            fun pick(bit: Int, value: Long) = if (default and (1 shl bit) != 0) Color.Unspecified else color(value)
            return af(colors.colors.copy(
                pick(0, c0), pick(1, c1), pick(2, c2), pick(3, c3), pick(4, c4), pick(5, c5), pick(6, c6), pick(7, c7),
                pick(8, c8), pick(9, c9), pick(10, c10), pick(11, c11), pick(12, c12), pick(13, c13), pick(14, c14),
                pick(15, c15), pick(16, c16), pick(17, c17), pick(18, c18), pick(19, c19), pick(20, c20), pick(21, c21),
                pick(22, c22), pick(23, c23), dateTextFieldColors ?: colors.colors.dateTextFieldColors,
            ))
        }
    }
}

/** DatePickerDefaults: `a` = the object, `a(...)` = colors(). */
object ah {
    val a: ah get() = this

    fun a(composer: Composer, changed: Int): af = af(composer.call { DatePickerDefaults.colors() })
}

/** DatePicker file: rememberDatePickerState and DatePicker. */
object ap {
    /**
     * Only initialSelectedDateMillis reaches rememberDatePickerState here. The displayed month,
     * year range, display mode and selectable dates are ignored, whereas material3's
     * rememberDatePickerState takes each of them.
     */
    fun a(initialSelectedDateMillis: Long?, initialDisplayedMonthMillis: Long?, yearRange: IntRange?,
          initialDisplayMode: Int, selectableDates: SelectableDates?, composer: Composer, changed: Int, default: Int): bU =
        composer.call {
            val state = rememberDatePickerState(initialSelectedDateMillis)
            remember(state) { bU(state) }
        }

    /**
     * dateFormatter and headline are ignored here, so the picker falls back to material3's own
     * default formatter and headline instead of rendering the ones given.
     */
    fun a(state: bU, modifier: Modifier?, dateFormatter: DatePickerFormatter?, title: ((Composer, Int) -> Any?)?,
          headline: ((Composer, Int) -> Any?)?, showModeToggle: Boolean, colors: af?,
          composer: Composer, changed: Int, default: Int) = composer.call {
        DatePicker(
            state.state, modifier ?: Modifier, colors = colors?.colors ?: DatePickerDefaults.colors(),
            title = title?.slot(), showModeToggle = default and 32 != 0 || showModeToggle,
        )
    }
}

/** ModalDrawerSheet. */
object dE {
    /**
     * Only modifier and content are passed on. The shape, both colours, tonal elevation and window
     * insets given are ignored, while material3's ModalDrawerSheet applies each of them.
     */
    fun a(modifier: Modifier?, drawerShape: Shape?, drawerContainerColor: Long, drawerContentColor: Long,
          drawerTonalElevation: Float, windowInsets: WindowInsets?, content: (ColumnScope, Composer, Int) -> Any?,
          composer: Composer, changed: Int, default: Int) = composer.call {
        ModalDrawerSheet(modifier ?: Modifier) { content(this, currentComposer, 0) }
    }
}

/** SnackbarHost. */
object eW {
    fun a(hostState: SnackbarHostState, modifier: Modifier?, snackbar: ((SnackbarData, Composer, Int) -> Any?)?,
          composer: Composer, changed: Int, default: Int) = composer.call {
        if (snackbar == null) SnackbarHost(hostState, modifier ?: Modifier)
        else SnackbarHost(hostState, modifier ?: Modifier) { snackbar(it, currentComposer, 0) }
    }
}

@Composable
fun ModalBottomSheet(
    onDismissRequest: () -> Unit,
    sheetState: SheetState,
    containerColor: Color,
    dragHandle: @Composable (() -> Unit)?,
    content: @Composable ColumnScope.() -> Unit,
) = androidx.compose.material3.ModalBottomSheet(
    onDismissRequest, sheetState = sheetState, containerColor = containerColor, dragHandle = dragHandle, content = content,
)

@Composable
fun rememberModalBottomSheetState(): SheetState = androidx.compose.material3.rememberModalBottomSheetState()
