// Bridge: obfuscated names of androidx.compose.ui.text.font handed on to the real library.
package b.c.f.s.b

import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import b.c.f.box

typealias q = FontWeight

fun FontWeight.Companion.e(): FontWeight = W400
fun FontWeight.Companion.h(): FontWeight = W700

object o {
    fun c(): Int = FontStyle.Italic.value
    fun c(fontStyle: Int): FontStyle = box(fontStyle)
}
