// Bridge: obfuscated names of androidx.compose.ui.graphics.drawscope handed on to the real library.
package b.c.f.g.b

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import b.c.f.box

fun DrawScope.c(dp: Float): Float = Dp(dp).toPx()
fun DrawScope.g(): Long = size.packedValue

// drawLine(color, start, end, ...) in its compiled $default form: a set bit in defaults takes the default.
fun DrawScope.Companion.a(
    scope: DrawScope, color: Long, start: Long, end: Long, strokeWidth: Float, cap: Int, pathEffect: PathEffect?,
    alpha: Float, colorFilter: ColorFilter?, blendMode: Int, defaults: Int, marker: Any?,
) = scope.drawLine(
    Color(color.toULong()), Offset(start), Offset(end),
    if (defaults and 8 != 0) Stroke.HairlineWidth else strokeWidth,
    if (defaults and 16 != 0) Stroke.DefaultCap else box<StrokeCap>(cap),
    if (defaults and 32 != 0) null else pathEffect,
    if (defaults and 64 != 0) 1.0f else alpha,
    if (defaults and 128 != 0) null else colorFilter,
    if (defaults and 256 != 0) DrawScope.DefaultBlendMode else box<BlendMode>(blendMode),
)
