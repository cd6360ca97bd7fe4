// Bridge: obfuscated names of androidx.compose.ui (Modifier, Alignment, zIndex) handed on to the real library.
package b.c.f

import androidx.compose.ui.Alignment
import androidx.compose.ui.zIndex

typealias Modifier = androidx.compose.ui.Modifier

val androidx.compose.ui.Modifier.Companion.b_4: Modifier get() = this
fun Modifier.a(other: Modifier): Modifier = then(other)

fun materializeModifier(composer: androidx.compose.runtime.Composer, modifier: Modifier?): Modifier =
    Internal.materializeModifier(composer, modifier)

// Alignment: an interface, not a typealias, because the files name its nested Horizontal as b_2.b_3.
interface b_2 : Alignment {
    interface b_3 : Alignment.Horizontal

    companion object a_2 {
        /**
         * Unlike the library's values, these wrappers are not equal to Alignment.TopStart and the
         * rest: delegation passes on no equals.
         */
        private val topStart: b_2 = AlignmentOf(Alignment.TopStart)
        private val centerStart: b_2 = AlignmentOf(Alignment.CenterStart)
        private val center: b_2 = AlignmentOf(Alignment.Center)
        val a: a_2 get() = this
        fun a(): b_2 = topStart
        fun d(): b_2 = centerStart
        fun e(): b_2 = center
        fun j(): Alignment.Vertical = Alignment.Top
        fun k(): Alignment.Vertical = Alignment.CenterVertically
        fun m(): Alignment.Horizontal = Alignment.Start
        fun n(): Alignment.Horizontal = Alignment.CenterHorizontally
    }
}

fun Alignment.Companion.k(): Alignment.Vertical = CenterVertically

private class AlignmentOf(alignment: Alignment) : b_2, Alignment by alignment

object y { fun a(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex) }

// Value classes cross the bridge unboxed, as in the compiled library: box-impl / unbox-impl.
internal inline fun <reified T : Any> box(raw: Any): T =
    T::class.java.getMethod("box-impl", raw.javaClass.kotlin.javaPrimitiveType).invoke(null, raw) as T
internal fun unbox(value: Any): Any = value.javaClass.getMethod("unbox-impl").invoke(value)
