// Bridge: obfuscated names of androidx.compose.ui.graphics (Color, Brush, Shape) handed on to the real library.
package b.c.f.g

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color as UiColor
import androidx.compose.ui.graphics.TileMode
import b.c.f.box

typealias Color = androidx.compose.ui.graphics.Color
typealias Shape = androidx.compose.ui.graphics.Shape
typealias h = Brush
typealias m = androidx.compose.ui.graphics.Color

// UiColor.Companion: the compiled getters hand the colour on unboxed, as a Long.
val UiColor.Companion.a: UiColor.Companion get() = this
fun UiColor.Companion.b(): Long = Black.value.toLong()
fun UiColor.Companion.d(): Long = LightGray.value.toLong()
fun UiColor.Companion.e(): Long = White.value.toLong()
fun UiColor.Companion.g(): Long = Green.value.toLong()
fun UiColor.Companion.i(): Long = Transparent.value.toLong()
fun UiColor.Companion.i(color: Long): Color = Color(color.toULong())
fun UiColor.Companion.a(color: Long, alpha: Float): Long = Color(color.toULong()).copy(alpha = alpha).value.toLong()
fun UiColor.Companion.a(color: Long, alpha: Float, red: Float, green: Float, blue: Float, defaults: Int): Long {
    val c = Color(color.toULong())
    return c.copy(
        alpha = if (defaults and 1 != 0) c.alpha else alpha,
        red = if (defaults and 2 != 0) c.red else red,
        green = if (defaults and 4 != 0) c.green else green,
        blue = if (defaults and 8 != 0) c.blue else blue,
    ).value.toLong()
}

object o {
    fun a(color: Long): Long = UiColor(color).value.toLong()
    fun a(color: Int): Long = UiColor(color).value.toLong()
    fun a(red: Int, green: Int, blue: Int, alpha: Int): Long = UiColor(red, green, blue, alpha).value.toLong()
}

// Brush.Companion: h.a and h.a_2 both name it.
val Brush.Companion.a: Brush.Companion get() = this
val Brush.Companion.a_2: Brush.Companion get() = this
fun Brush.Companion.a(colors: List<Color>): Brush = horizontalGradient(colors)
fun Brush.Companion.a(
    companion: Brush.Companion, colors: List<Color>, startX: Float, endX: Float, tileMode: Int, defaults: Int,
): Brush = companion.horizontalGradient(
    colors,
    if (defaults and 2 != 0) 0.0f else startX,
    if (defaults and 4 != 0) Float.POSITIVE_INFINITY else endX,
    if (defaults and 8 != 0) TileMode.Clamp else box(tileMode),
)
