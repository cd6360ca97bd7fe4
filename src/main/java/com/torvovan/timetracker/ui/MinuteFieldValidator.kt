/*
 * Normalises the minute field after each edit and then refreshes the combined time through
 * syncTimeText. Values of 60 or more become 59, and text that does not parse loses its non-digits.
 * The input argument is never read; the stored minute value is checked instead. If notifyOnValid
 * is set and the checked text has two characters, the focus manager is called.
 */
package com.torvovan.timetracker.ui
import b.c.b.i.b.d
import b.c.f.e.*
import b.c.e.*

import androidx.compose.ui.focus.FocusManager
import b.c.b.i.b.l
import b.c.e.aB
import java.util.concurrent.atomic.AtomicReference

internal class MinuteFieldValidator(
    private val minuteRef: AtomicReference<aB?>,
    private val notifyOnValid: Boolean,
    private val callback: FocusManager,
    private val minuteState: aB,
    private val hourRef: AtomicReference<aB?>,
    private val onDone: TimePickerDialogState
) {
    suspend operator fun invoke(input: CharSequence) {

           // Minutes above 59 are clamped; text that does not parse loses its non-digits.
           var inputText = (minuteRef.get()!!.b() as l).d().toString()
           try {
               if (inputText.toInt() >= 60)
                   minuteRef.get()!!.a(l("59", 0L, 2))
           } catch (e: Exception) {
               inputText = inputText.replace("[^\\d]".toRegex(), "")
               minuteRef.get()!!.a(l(inputText, 0L, 2))
           }

           syncTimeText(minuteState, hourRef, minuteRef, onDone)

           // inputText still holds the text from before clamping, so "75" counts as two characters
           // even though "59" was stored.
           if(inputText.length == 2 && notifyOnValid){
               callback.a(
                   b.c.f.e.f_2.b())
           }
    }
}
