// Bridge: obfuscated names of androidx.compose.ui.input.key handed on to the real library.
package b.c.f.i.a

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent

typealias c_2 = KeyEvent

fun KeyEvent.a(): Any = nativeKeyEvent

object b_2 {
    fun a(key: Long, other: Long): Boolean = key == other
    fun j(): Long = Key.Backspace.keyCode
}
object e_2 { fun b(nativeKeyEvent: Any): Long = KeyEvent(nativeKeyEvent).key.keyCode }
object h { fun a(modifier: Modifier, onKeyEvent: (KeyEvent) -> Boolean): Modifier = modifier.onKeyEvent(onKeyEvent) }
