package com.torvovan.timetracker.ui
import b.c.b.i.b.d
import b.c.f.e.*
import b.c.f.i.a.*
import b.c.e.*

import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.focus.FocusRequester
import b.c.b.i.b.l
import b.c.e.aB
import java.util.concurrent.atomic.AtomicReference

internal class MinuteKeyHandler(
    private val minute: AtomicReference<out aB?>,
    requestedJumpToEnd: Boolean,
    private val hourFocus: FocusRequester,
    private val backspaceArmed: aB
) : (KeyEvent) -> Boolean {

    // The flag handed to the constructor is not kept; this one is always false.
    private val jumpToEnd: Boolean = false

    override fun invoke(event: KeyEvent): Boolean {
        val key = b.c.f.i.a.e_2.b(event.a())
        // On an empty field the first press of the key arms the flag, the second one clears it.
        if (b.c.f.i.a.b_2.a(key, b.c.f.i.a.b_2.j()) && (minute.get()!!.b() as l).d().length == 0) {
            if (readFlag(backspaceArmed)) {
                if (jumpToEnd) {
                    hourFocus.requestFocus()
                }
                writeFlag(backspaceArmed, false)
            } else {
                writeFlag(backspaceArmed, true)
            }
        } else {
            // Any other key, or the key on a non-empty field, disarms the flag. Arming and
            // clearing therefore need two consecutive presses.
            writeFlag(backspaceArmed, false)
        }
        // This is checked after the flag update. It returns true while the minute text exceeds two
        // characters and throws if the reference holds null.
        return (minute.get()!!.b() as l).d().length > 2
    }
}
