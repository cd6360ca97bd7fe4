// Bridge: b.c.b.i.b = androidx.compose.foundation.text.input under its shrunk-build names (TextFieldState l, TextFieldDecorator j, TextFieldLineLimits k, maxLength c_2, TextObfuscationMode p).
package b.c.b.i.b

import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.foundation.text.input.maxLength
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.text.TextRange
import b.c.f.box

typealias l = TextFieldState

/** TextFieldState(initialText, initialSelection) with its default mask; the selection arrives unboxed. */
fun l(initialText: String, initialSelection: Long, mask: Int): TextFieldState =
    if (mask and 2 != 0) TextFieldState(initialText) else TextFieldState(initialText, box<TextRange>(initialSelection))

fun TextFieldState.d(): CharSequence = text

/** TextFieldLineLimits in the shrunk build's shape: `k.b_2(min, max, mask)` is MultiLine (with its default mask), `k.c_2.b` SingleLine. */
open class k(val limits: TextFieldLineLimits) {
    class b_2(minHeightInLines: Int, maxHeightInLines: Int, mask: Int) : k(
        TextFieldLineLimits.MultiLine(if (mask and 1 != 0) 1 else minHeightInLines, if (mask and 2 != 0) Int.MAX_VALUE else maxHeightInLines),
    )
    object c_2 {
        val b = k(TextFieldLineLimits.SingleLine)
    }
}

/** InputTransformation.Companion */
object b_2 {
    val a: InputTransformation.Companion = InputTransformation
}

object c_2 {
    fun a(transformation: InputTransformation, maxLength: Int): InputTransformation = transformation.maxLength(maxLength)
}

object p {
    fun a(): TextObfuscationMode = TextObfuscationMode.Visible
    fun b(): TextObfuscationMode = TextObfuscationMode.RevealLastTyped
}

/** TextFieldDecorator whose Decoration is written in compiled form as `a(innerTextField, composer, changed)`. */
interface j : TextFieldDecorator {
    fun a(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int)

    @Composable
    override fun Decoration(innerTextField: @Composable () -> Unit) = a(Internal.compiled(innerTextField), currentComposer, 0)
}
