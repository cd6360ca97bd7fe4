@file:Suppress("UNCHECKED_CAST")

package com.torvovan.timetracker.ui.timer

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import com.torvovan.timetracker.ui.common.AppIcon

// Names the screens use in this package, in their compiled call forms, on textField, LabeledTextField,
// renderButton and ui.common.AppIcon

fun AppText(
    text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, bold: Boolean, italic: Boolean, selected: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = textField(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, style, bold, italic, selected, composer, changed, changed1, defaults
)

fun TextField(
    text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, bold: Boolean, italic: Boolean, selected: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = textField(
    text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
    overflow, softWrap, maxLines, minLines, onTextLayout, style, bold, italic, selected, composer, changed, changed1, defaults
)

fun TextField(
    textFieldState: MutableState<*>, labelOnTop: Boolean, label: String?, icon: ImageVector?, isPassword: Boolean,
    modifier: Modifier?, labelModifier: Modifier?, labelFontWeight: FontWeight?, multiLine: Boolean, keyboardType: Int,
    textAlign: Int, fontSize: Long, showDivider: Boolean, maxLength: Int?, enabled: Boolean, readOnly: Boolean,
    placeholder: String?, trailingContent: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = LabeledTextField(
    textFieldState as MutableState<TextFieldState>, labelOnTop, label, icon, isPassword, modifier, labelModifier, labelFontWeight, multiLine, keyboardType,
    textAlign, fontSize, showDivider, maxLength, enabled, readOnly, placeholder, trailingContent, composer, changed, changed1, defaults
)

fun InputField(
    textFieldState: MutableState<*>, labelOnTop: Boolean, label: String?, icon: ImageVector?, isPassword: Boolean,
    modifier: Modifier?, labelModifier: Modifier?, labelFontWeight: FontWeight?, multiLine: Boolean, keyboardType: Int,
    textAlign: Int, fontSize: Long, showDivider: Boolean, maxLength: Int?, enabled: Boolean, readOnly: Boolean,
    placeholder: String?, trailingContent: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = LabeledTextField(
    textFieldState as MutableState<TextFieldState>, labelOnTop, label, icon, isPassword, modifier, labelModifier, labelFontWeight, multiLine, keyboardType,
    textAlign, fontSize, showDivider, maxLength, enabled, readOnly, placeholder, trailingContent, composer, changed, changed1, defaults
)

object TextFieldKt {
    fun TextField(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, bold: Boolean, italic: Boolean, selected: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = com.torvovan.timetracker.ui.timer.textField(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, bold, italic, selected, composer, changed, changed1, defaults
    )

    fun textField(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, bold: Boolean, italic: Boolean, selected: Boolean, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = com.torvovan.timetracker.ui.timer.textField(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, bold, italic, selected, composer, changed, changed1, defaults
    )
}

object TimeDisplayKt {
    fun TimeDisplay(
        icon: ImageVector?, contentDescription: String?, modifier: Modifier?, iconModifier: Modifier?, tint: Color?,
        selected: Boolean, background: Long, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
    ) = AppIcon(icon, contentDescription, modifier, iconModifier, tint, selected, background, onClick, composer, changed, defaults)
}

fun IconImage(
    painter: ImageVector?, contentDescription: String?, modifier: Modifier?, iconModifier: Modifier?, tint: Color?,
    selected: Boolean, background: Long, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
) = AppIcon(painter, contentDescription, modifier, iconModifier, tint, selected, background, onClick, composer, changed, defaults)

object ButtonPanel {
    fun renderButton(
        label: String, containerColor: Long, contentColor: Long, borderColor: Long, enabled: Boolean, onClick: () -> Unit,
        modifier: Modifier?, labelModifier: Modifier?, accent: Long, tone: CardTone?, composer: Composer, changed: Int, changed1: Int,
    ) = com.torvovan.timetracker.ui.timer.renderButton(
        label, containerColor, contentColor, borderColor, enabled, onClick, modifier, labelModifier, accent, tone, composer, changed, changed1
    )
}

@Composable
fun ButtonPanel(text: String, onClick: () -> Unit) = com.torvovan.timetracker.ui.common.ActionButton(text, onClick)
