// Bridge: obfuscated names of androidx.compose.ui.geometry handed on to the real library.
package b.c.f.f

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size

typealias f_2 = Offset

object g_2 { fun a(x: Float, y: Float): Long = Offset(x, y).packedValue }
object l {
    fun a(size: Long): Float = Size(size).width
    fun b(size: Long): Float = Size(size).height
}
