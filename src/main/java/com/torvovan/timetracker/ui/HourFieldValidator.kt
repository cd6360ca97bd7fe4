/*
 * Normalises the hour field after each edit, then refreshes the combined time. When notifyOnValid
 * is set and the entry looks complete, focus moves on. Values of 24 or more become 23, text that
 * does not parse loses its non-digits, and syncTimeText then writes "hour:minute" and the entry's
 * LocalTime. Both AtomicReference holders must be set before invoke runs, since every read uses
 * !!.
 */
package com.torvovan.timetracker.ui
import b.c.b.i.b.d
import b.c.f.e.*
import b.c.e.*

import androidx.compose.ui.focus.FocusRequester
import b.c.b.i.b.l
import b.c.e.aB
import java.util.concurrent.atomic.AtomicReference
import kotlinx.datetime.LocalTime

internal class HourFieldValidator(
    private val notifyOnValid: Boolean,
    private val validationCallback: FocusRequester,
    private val hourRef: AtomicReference<aB?>,
    private val hourState: aB,
    private val minuteRef: AtomicReference<aB?>,
    private val onDone: TimePickerDialogState
) {
    suspend operator fun invoke(input: CharSequence) {
        var inputText: CharSequence = input
        val validInputs = arrayOf("3", "4", "5", "6", "7", "8", "9")

        // A lone digit from 3 to 9 cannot take a second digit without passing 23, so it counts as
        // a finished hour, just like a two-character entry.
        if ((inputText.length == 2 || (inputText.length == 1 && validInputs.contains(inputText)))
            && notifyOnValid
        ) {
            validationCallback.requestFocus()
        }

        if (inputText.length > 2) {
            hourRef.get()!!.a(l((hourRef.get()!!.b() as l).d().toString().substring(0, 2), 0L, 2))
        }

        // Hours above 23 are clamped; text that does not parse loses its non-digits.
        val text = (hourRef.get()!!.b() as l).d().toString()
        try {
            // "27" becomes "23"; "08" parses to 8 and keeps its typed form.
            if (text.toInt() >= 24) {
                hourRef.get()!!.a(l("23", 0L, 2))
            }
        } catch (e: Exception) {
            // Empty text also throws in toInt and stays empty; "1a" becomes "1".
            hourRef.get()!!.a(l(text.replace("[^\\d]".toRegex(), ""), 0L, 2))
        }

        syncTimeText(hourState, hourRef, minuteRef, onDone)
    }
}

// Writes "hour:minute" into the time text and the entry's time
internal fun syncTimeText(state: aB, hourRef: AtomicReference<aB?>, minuteRef: AtomicReference<aB?>, onDone: TimePickerDialogState) {
    val hour = (hourRef.get()!!.b() as l).d().toString()
    val minute = (minuteRef.get()!!.b() as l).d().toString()
    state.a(l("$hour:$minute", 0L, 2))
    // Empty hour and minute parts both count as 0, so "7:" gives 07:00.
    onDone.time = LocalTime(hour.toIntOrNull() ?: 0, minute.toIntOrNull() ?: 0)
}
