// Bridge: obfuscated names of androidx.compose.ui.text.input handed on to the real library.
package b.c.f.s.c

import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import b.c.f.unbox

fun TextFieldValue.b(): String = text

object t {
    fun c(): Int = unbox(KeyboardType.Text) as Int
    fun g(): Int = unbox(KeyboardType.Number) as Int
}
