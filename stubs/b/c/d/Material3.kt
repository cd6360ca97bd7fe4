// Bridge: b.c.d = androidx.compose.material3 under its shrunk-build names (Card w, CardDefaults u, CardColors t, OutlinedTextFieldDefaults ee).
package b.c.d

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material3.Card
import androidx.compose.material3.CardColors
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CardElevation
import androidx.compose.material3.OutlinedTextFieldDefaults
import androidx.compose.material3.TextFieldColors
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.Dp
import b.c.c.call
import b.c.c.color
import b.c.c.slot

/** CardColors: `a` = copy, a set bit of [default] keeping that colour. */
object t {
    fun a(colors: CardColors, containerColor: Long, contentColor: Long, disabledContainerColor: Long,
          disabledContentColor: Long, default: Int): CardColors {
        fun pick(bit: Int, value: Long) = if (default and (1 shl bit) != 0) Color.Unspecified else color(value)
        return colors.copy(pick(0, containerColor), pick(1, contentColor), pick(2, disabledContainerColor), pick(3, disabledContentColor))
    }
}

/** CardDefaults: `a` = the object, `a(...)` = cardElevation, `c` = cardColors, `b_4` = its `$stable`. */
object u {
    val a: u get() = this
    const val b_4 = 0

    /**
     * Only defaultElevation reaches cardElevation. The pressed, focused, hovered, dragged and
     * disabled values are dropped, so the library's own defaults apply to those states.
     */
    fun a(defaultElevation: Float, pressedElevation: Float, focusedElevation: Float, hoveredElevation: Float,
          draggedElevation: Float, disabledElevation: Float, composer: Composer, changed: Int, default: Int): CardElevation =
        composer.call { CardDefaults.cardElevation(defaultElevation = Dp(defaultElevation)) }

    fun c(composer: Composer, changed: Int): CardColors = composer.call { CardDefaults.cardColors() }
}

/** Card (the build dropped its `border`). */
object w {
    fun a(modifier: Modifier?, shape: Shape?, colors: CardColors?, elevation: CardElevation?,
          content: (ColumnScope, Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int) = composer.call {
        Card(modifier ?: Modifier, shape ?: CardDefaults.shape, colors ?: CardDefaults.cardColors(),
            elevation ?: CardDefaults.cardElevation()) { content(this, currentComposer, 0) }
    }
}

/** OutlinedTextFieldDefaults: `a` = the object, `a(...)` = DecorationBox and Container. */
object ee {
    val a: ee get() = this

    fun a(value: String, innerTextField: (Composer, Int) -> Any?, enabled: Boolean, singleLine: Boolean,
          visualTransformation: VisualTransformation, interactionSource: InteractionSource, isError: Boolean,
          label: ((Composer, Int) -> Any?)?, placeholder: ((Composer, Int) -> Any?)?, leadingIcon: ((Composer, Int) -> Any?)?,
          trailingIcon: ((Composer, Int) -> Any?)?, prefix: ((Composer, Int) -> Any?)?, suffix: ((Composer, Int) -> Any?)?,
          supportingText: ((Composer, Int) -> Any?)?, colors: TextFieldColors, contentPadding: PaddingValues?,
          container: (Composer, Int) -> Any?, composer: Composer, changed: Int, changed1: Int, default: Int) = composer.call {
        OutlinedTextFieldDefaults.DecorationBox(
            value, innerTextField.slot(), enabled, singleLine, visualTransformation, interactionSource, isError,
            label?.slot(), placeholder?.slot(), leadingIcon?.slot(), trailingIcon?.slot(), prefix?.slot(), suffix?.slot(),
            supportingText?.slot(), colors, contentPadding ?: OutlinedTextFieldDefaults.contentPadding(), container.slot(),
        )
    }

    /**
     * focusedBorderThickness and unfocusedBorderThickness are ignored here, so Container draws the
     * library's default border widths rather than the ones passed.
     */
    fun a(enabled: Boolean, isError: Boolean, interactionSource: InteractionSource, modifier: Modifier?,
          colors: TextFieldColors, shape: Shape, focusedBorderThickness: Float, unfocusedBorderThickness: Float,
          composer: Composer, changed: Int, default: Int) = composer.call {
        OutlinedTextFieldDefaults.Container(enabled, isError, interactionSource, modifier ?: Modifier, colors, shape)
    }
}
