// Bridge: obfuscated and real-named names of androidx.compose.ui.input.pointer handed on to the real library.
package b.c.f.i.c

import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.pointerHoverIcon as hoverIcon
import androidx.compose.ui.input.pointer.pointerInput as input

typealias PointerIcon = androidx.compose.ui.input.pointer.PointerIcon

val androidx.compose.ui.input.pointer.PointerIcon.Companion.c: PointerIcon get() = Hand

fun Modifier.pointerHoverIcon(icon: PointerIcon, overrideDescendants: Boolean = false): Modifier =
    hoverIcon(icon, overrideDescendants)
fun Modifier.pointerInput(key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = input(key1, block)

object P { fun a(modifier: Modifier, key1: Any?, block: suspend PointerInputScope.() -> Unit): Modifier = modifier.input(key1, block) }
object x {
    val a_2: x get() = this
    fun c(): PointerIcon = PointerIcon.Hand
}
object y { fun a(modifier: Modifier, icon: PointerIcon, overrideDescendants: Boolean): Modifier = modifier.hoverIcon(icon, overrideDescendants) }
