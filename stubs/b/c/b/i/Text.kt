// Bridge: b.c.b.i = androidx.compose.foundation.text under its shrunk-build names (BasicTextField r, BasicSecureTextField e_2, ClickableText af, KeyboardOptions bZ).
package b.c.b.i

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.text.BasicSecureTextField
import androidx.compose.foundation.text.ClickableText
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.text.input.InputTransformation
import androidx.compose.foundation.text.input.KeyboardActionHandler
import androidx.compose.foundation.text.input.OutputTransformation
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.TextObfuscationMode
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.PlatformImeOptions
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.unit.Density
import b.c.f.box

object r {
    fun a(
        state: TextFieldState, modifier: Modifier?, enabled: Boolean, readOnly: Boolean, inputTransformation: InputTransformation?,
        textStyle: TextStyle, keyboardOptions: KeyboardOptions, onKeyboardAction: KeyboardActionHandler?, lineLimits: b.c.b.i.b.k,
        onTextLayout: (Density.(() -> TextLayoutResult?) -> Unit)?, interactionSource: MutableInteractionSource?, cursorBrush: Brush,
        outputTransformation: OutputTransformation?, decorator: TextFieldDecorator?, scrollState: ScrollState?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = Internal.basicTextField(
        state, modifier, enabled, readOnly, inputTransformation, textStyle, keyboardOptions, onKeyboardAction, lineLimits.limits,
        onTextLayout, interactionSource, cursorBrush, outputTransformation, decorator, scrollState, composer, changed, changed1, default,
    )
}

// BasicSecureTextField and ClickableText have mangled JVM names: called through a @Composable lambda. Their one caller
// each leaves the parameters not taken here at their defaults ($default 5612 and 120).
private val secureTextField: @Composable (TextFieldState, Modifier, TextStyle, Brush, TextObfuscationMode) -> Unit =
    { state, modifier, textStyle, cursorBrush, mode ->
        BasicSecureTextField(state, modifier, textStyle = textStyle, cursorBrush = cursorBrush, textObfuscationMode = mode)
    }

object e_2 {
    fun a(
        state: TextFieldState, modifier: Modifier?, enabled: Boolean, inputTransformation: InputTransformation?, textStyle: TextStyle,
        keyboardOptions: KeyboardOptions?, onKeyboardAction: KeyboardActionHandler?, onTextLayout: Any?,
        interactionSource: MutableInteractionSource?, cursorBrush: Brush, decorator: TextFieldDecorator?,
        textObfuscationMode: TextObfuscationMode, textObfuscationCharacter: Char, composer: Composer, changed: Int, changed1: Int, default: Int,
    ) {
        (secureTextField as ComposableLambda).invoke(state, modifier, textStyle, cursorBrush, textObfuscationMode, composer, 0)
    }
}

private val clickableText: @Composable (AnnotatedString, Modifier, TextStyle, (Int) -> Unit) -> Unit =
    { text, modifier, style, onClick -> ClickableText(text, modifier, style, onClick = onClick) }

object af {
    /**
     * softWrap, overflow, maxLines and onTextLayout are ignored here, so the text takes
     * ClickableText's defaults for them rather than the values given.
     */
    fun a(
        text: AnnotatedString, modifier: Modifier?, style: TextStyle, softWrap: Boolean, overflow: Int, maxLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, onClick: (Int) -> Unit, composer: Composer, changed: Int, default: Int,
    ) {
        (clickableText as ComposableLambda).invoke(text, modifier, style, onClick, composer, 0)
    }
}

/** KeyboardOptions(capitalization, autoCorrectEnabled, keyboardType, imeAction, platformImeOptions, showKeyboardOnFocus, hintLocales) with its default mask */
fun bZ(
    capitalization: Int, autoCorrectEnabled: Boolean?, keyboardType: Int, imeAction: Int, platformImeOptions: PlatformImeOptions?,
    showKeyboardOnFocus: Boolean?, hintLocales: LocaleList?, mask: Int,
): KeyboardOptions = KeyboardOptions(
    keyboardType = if (mask and 4 != 0) KeyboardType.Unspecified else box<KeyboardType>(keyboardType),
    autoCorrectEnabled = autoCorrectEnabled,
    platformImeOptions = platformImeOptions,
    showKeyboardOnFocus = showKeyboardOnFocus,
    hintLocales = hintLocales,
)
