// Bridge: b.c.b.h = androidx.compose.foundation.shape under its shrunk-build names (RoundedCornerShape g_2, its factories h) and the real name.
package b.c.b.h

import androidx.compose.ui.unit.Dp

typealias g_2 = androidx.compose.foundation.shape.RoundedCornerShape

object h {
    fun a(size: Float): g_2 = androidx.compose.foundation.shape.RoundedCornerShape(Dp(size))
    fun a(percent: Int): g_2 = androidx.compose.foundation.shape.RoundedCornerShape(percent)
}

fun RoundedCornerShape(size: Dp): g_2 = androidx.compose.foundation.shape.RoundedCornerShape(size)
