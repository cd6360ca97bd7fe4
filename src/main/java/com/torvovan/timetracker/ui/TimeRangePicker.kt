/*
 * Edits a time held as "HH:MM" text through separate hour and minute fields, with an optional
 * picker dialog. The outer state and the two field states stay in step both ways: an effect keyed
 * on the outer state reloads the fields, and snapshot flows on each field's text write the joined
 * text back through updateTime. Opening the dialog refreshes its clamped LocalTime from the
 * fields, and confirming writes zero-padded values into the fields, which then flow back out the
 * same way.
 */
package com.torvovan.timetracker.ui
import b.c.f.g.*
import b.c.f.i.a.*
import b.c.f.s.c.*

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import b.c.b.d.aV
import b.c.b.d.az
import b.c.c.bj
import androidx.compose.ui.graphics.Color
import b.c.f.s.c.t
import b.c.f.s.f.h
import c.a.b.b.f_2
import c.a.b.d_2
import c.a.b_2
import com.torvovan.timetracker.g.Platform
import com.torvovan.timetracker.ui.components.AppText
import com.torvovan.timetracker.ui.components.AppTextField
import com.torvovan.timetracker.delayedclicks.delayedClickable
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.collectLatest
import kotlinx.datetime.LocalTime

/**
 * Hour and minute input for a time kept as "HH:MM" text in [state].
 * Outside desktop an icon next to the fields opens a picker dialog.
 */
@Composable
fun TimeRangePicker(
    state: MutableState<TextFieldState>,
    label: String = "",
    dialogTitle: String = "",
    modifier: Modifier = Modifier,
    labelModifier: Modifier = Modifier
) {
    val value = state.value.text.toString()
    // Without a separator both parts start out empty
    val parts = if (value.contains(":")) value.split(":") else ":".split(":")
    val minuteFocused = remember { mutableStateOf(false) }
    // The reference is rebuilt on every recomposition, but the state placed in it is remembered,
    // so each field keeps its state across recompositions.
    val hour = AtomicReference<MutableState<TextFieldState>?>()
    hour.set(remember { mutableStateOf(TextFieldState(parts[0])) })
    val minute = AtomicReference<MutableState<TextFieldState>?>()
    minute.set(remember { mutableStateOf(TextFieldState(parts[1])) })
    // Out-of-range input is clamped rather than rejected: hour "25" gives 23, minute "75" gives
    // 59, and non-numeric text gives 0. The remember below has no keys, so this value and
    // dialogTitle are read only on first composition.
    val initialTime = LocalTime(parseTimePart(hour.get()!!.value).coerceIn(0, 23), parseTimePart(minute.get()!!.value).coerceIn(0, 59))
    val dialogState = remember { TimePickerDialogState(initialTime, dialogTitle, false) }

    // Writes the hour and minute fields back into the state and the dialog
    fun updateTime() {
        // For example, hour "9" and minute "5" give "9:5", since no padding is added here.
        state.value = TextFieldState("${hour.get()!!.value.text}:${minute.get()!!.value.text}")
        dialogState.time = LocalTime(parseTimePart(hour.get()!!.value).coerceIn(0, 23), parseTimePart(minute.get()!!.value).coerceIn(0, 59))
    }

    // Each updateTime assigns a new TextFieldState, so this restarts after every edit and reloads
    // the fields from the freshly split text.
    LaunchedEffect(state.value) {
        hour.get()!!.value = TextFieldState(parts[0])
        minute.get()!!.value = TextFieldState(parts[1])
        dialogState.time = LocalTime(parseTimePart(hour.get()!!.value).coerceIn(0, 23), parseTimePart(minute.get()!!.value).coerceIn(0, 59))
    }

    val focusManager = LocalFocusManager.current
    val hourFocus = remember { FocusRequester() }
    val minuteFocus = remember { FocusRequester() }
    val readOnly = false

    LaunchedEffect(Unit) {
        // snapshotFlow emits only when the text differs from its last value, so the reload above,
        // which keeps the same text, does not call updateTime again.
        snapshotFlow { hour.get()!!.value.text }.collectLatest { text ->
            if (!readOnly && text.length == 2) minuteFocus.requestFocus()
            updateTime()
        }
    }
    LaunchedEffect(Unit) {
        snapshotFlow { minute.get()!!.value.text }.collectLatest { text ->
            if (minute.get()!!.value.text.length == 2 && !readOnly) focusManager.clearFocus()
            updateTime()
        }
    }

    Row(modifier = modifier) {
        AppText(label, labelModifier)

        Spacer(aV.a(Modifier, 20.dp))

        AppTextField(
            hour.get()!!,
            placeholder = null,
            modifier = b.c.f.i.a.h.a(aV.a(Modifier, 30.dp).focusRequester(hourFocus), HourKeyHandler(hour)),
            keyboardType = t.g(),
            textAlign = h.c()
        )

        Spacer(aV.a(Modifier, 5.dp))

        AppText(":", fontSize = 20.sp)

        Spacer(aV.a(Modifier, 5.dp))

        AppTextField(
            minute.get()!!,
            placeholder = null,
            modifier = b.c.f.i.a.h.a(
                aV.a(Modifier, 30.dp).focusRequester(minuteFocus),
                MinuteKeyHandler(minute, readOnly, hourFocus, minuteFocused)
            ),
            keyboardType = t.g()
        )

        // The picker dialog is not offered on desktop
        if (Platform.type != Platform.desktop) {
            bj.a(
                f_2.a(d_2.a(b_2.a)),
                null,
                aV.c(az.a(Modifier, 3.dp), 17.dp).delayedClickable { dialogState.visible = true },
                Color.d()
            )
        }
    }

    // Opening the dialog pushes the typed fields into the dialog state, so the picker starts from
    // the current input.
    LaunchedEffect(dialogState, dialogState.visible) {
        if (dialogState.visible) {
            updateTime()
        }
    }

    TimePickerDialog(dialogState) { time ->
        hour.get()!!.value = TextFieldState(time.hour.toString().padStart(2, '0'))
        minute.get()!!.value = TextFieldState(time.minute.toString().padStart(2, '0'))
    }
}

/** Reads the field's text as a number, or 0 if it is not one. */
fun parseTimePart(state: TextFieldState): Int = state.text.toString().toIntOrNull() ?: 0

/** Dialog shown while [state] is visible; confirming hides it and hands the chosen time to [onDone]. */
@Composable
private fun TimePickerDialog(
    state: TimePickerDialogState,
    onDone: (LocalTime) -> Unit
) {
    // The dismiss callback leaves visible unchanged, so confirming is the only step here that
    // hides the dialog.
    if (state.visible) {
        AppDialog(
            "Done",
            modifier = Modifier.zIndex(100f),
            onConfirm = {
                state.visible = false
                onDone(state.time)
            },
            onDismiss = {},
            content = TimePickerDialogContent(state)
        )
    }
}
