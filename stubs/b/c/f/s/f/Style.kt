// Bridge: obfuscated names of androidx.compose.ui.text.style handed on to the real library.
package b.c.f.s.f

import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import b.c.f.box
import b.c.f.unbox

object h {
    fun b(): Int = TextAlign.Left.value
    fun c(): Int = TextAlign.Right.value
    fun d(): Int = TextAlign.Center.value
    fun c(textAlign: Int): TextAlign = box(textAlign)
}
object r { fun b(): Int = unbox(TextOverflow.Clip) as Int }
