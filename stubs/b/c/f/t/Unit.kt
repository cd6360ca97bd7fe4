// Bridge: obfuscated and real-named names of androidx.compose.ui.unit (Dp, DpSize, TextUnit) handed on to the real library.
package b.c.f.t

import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.sp
import b.c.f.box
import b.c.f.unbox

typealias Dp = androidx.compose.ui.unit.Dp
typealias f_2 = androidx.compose.ui.unit.Dp

val Int.dp: Dp get() = Dp(toFloat())
val Double.dp: Dp get() = Dp(toFloat())
val Float.dp: Dp get() = Dp(this)

// A Dp crosses the bridge unboxed, as its Float.
fun androidx.compose.ui.unit.Dp.Companion.c(value: Float): Float = value
fun Dp.a(): Float = value

object g_2 { fun b(width: Float, height: Float): Long = unbox(DpSize(Dp(width), Dp(height))) as Long }
object s { fun b(): Long = unbox(TextUnit.Unspecified) as Long }
object t {
    fun a(value: Int): Long = unbox(value.sp) as Long
    fun a(value: Double): Long = unbox(value.sp) as Long
    fun a(unitType: Long, value: Float): Long = unbox(TextUnit(value, box<TextUnitType>(unitType))) as Long
}
