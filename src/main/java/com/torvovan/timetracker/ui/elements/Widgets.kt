/*
 * Forwards for the ui.elements names. TextButton builds renderButton's compiled call. Mask 0x19e
 * sends bits 1–4, 7 and 8 to defaults. Bit 6 (0x40) is added when modifier is null and bit 9
 * (0x200) when colors is null, so a null lets renderButton choose its own.
 */
package com.torvovan.timetracker.ui.elements

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import com.torvovan.timetracker.ui.timer.CardTone
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.renderButton
import com.torvovan.timetracker.ui.timer.textField

// The names the screens use from ui.elements, on ui.timer.textField and ui.timer.renderButton

typealias LabelStyle = DialogStyle

typealias ButtonColor = CardTone

@Composable
fun Text(text: String, fontStyle: FontStyle? = null) = textField(text, fontStyle = fontStyle)

@Composable
fun TextButton(text: String, modifier: Modifier? = null, onClick: () -> Unit, colors: ButtonColor? = null) =
    renderButton(
        text, 0L, 0L, 0L, false, onClick, modifier, null, 0L, colors, currentComposer, 0,
        0x19e or (if (modifier == null) 0x40 else 0) or (if (colors == null) 0x200 else 0)
    )
