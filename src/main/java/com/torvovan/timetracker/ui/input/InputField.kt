/*
 * Draws a single-line, pill-shaped text input with a leading icon, the editable field in the
 * middle and a trailing icon that clears it. The field's text lives in a TextFieldState seeded
 * from text, and every change is pushed to onValueChange through a LaunchedEffect keyed on that
 * text. Focus changes flow through setFocus into focusedState, which toggles the outline border on
 * the whole row. The trailing icon hands the same state, focus requester and focus manager to
 * clearText, so one control both empties the field and, once it is empty, releases focus.
 */
package com.torvovan.timetracker.ui.input

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.input.TextFieldDecorator
import androidx.compose.foundation.text.input.TextFieldLineLimits
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.foundation.text.input.clearText
import androidx.compose.foundation.text.input.rememberTextFieldState
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import b.c.c.a.a_2
import b.c.c.a.b.f_2
import c.a.b.b.r
import c.a.b.d_2
import c.a.b_2
import com.torvovan.timetracker.theme2.ThemeAccessors
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.textField

@Composable
fun InputField(text: String, label: String? = null, onValueChange: (String) -> Unit, modifier: Modifier = Modifier) {
    // Held here, above the text field, so the outer row can redraw its border when the inner
    // field's focus changes.
    val focusedState = remember { mutableStateOf(false) }
    val focusManager = LocalFocusManager.current

    // RoundedCornerShape(50) is a percentage, giving fully rounded ends; clip and border use the
    // same shape so the outline follows the clipped edge. The unfocused branch yields the empty
    // Modifier, which leaves the chain unchanged.
    Row(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .then(
                if (focusedState.value) {
                    Modifier.border(2.dp, ThemeManager.defaultColors.buttonBackgroundColor.color, RoundedCornerShape(50))
                } else {
                    Modifier
                }
            )
            .background(ThemeManager.defaultColors.lightBackgroundColor.color)
            .padding(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Row(Modifier.wrapContentWidth()) {
            Icon(
                f_2.a(a_2.a),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                tint = ThemeManager.defaultColors.fontColor.color
            )
            Spacer(Modifier.width(ThemeAccessors.dimensions.paddingSmall))
        }

        val keyboardController = LocalSoftwareKeyboardController.current
        // The text argument only seeds the remembered state on first composition; later edits live
        // in fieldState, not in text.
        val fieldState = rememberTextFieldState(text)

        // Report every edit of the field back to the caller
        LaunchedEffect(fieldState.text) {
            // Because the effect is keyed on the text, it also runs on first composition and
            // reports the seeded value once.
            onValueChange(fieldState.text.toString())
        }

        // Attached to the decorator box below, and released by clearText when the field is already
        // empty.
        val focusRequester = remember { FocusRequester() }

        // weight(1f) lets the field take whatever width the two icon rows leave in the outer row.
        BasicTextField(
            state = fieldState,
            modifier = Modifier
                .weight(1f)
                .background(ThemeManager.defaultColors.lightBackgroundColor.color)
                .focusable(enabled = false)
                .onFocusChanged { setFocus(focusedState, it) },
            textStyle = TextStyle.Default.copy(
                color = ThemeManager.defaultColors.fontColor.color,
                fontSize = ThemeManager.defaultFontSizes.defaultFontSize.value
            ),
            lineLimits = TextFieldLineLimits.SingleLine,
            decorator = object : TextFieldDecorator {
                @Composable
                override fun Decoration(innerTextField: @Composable () -> Unit) {
                    Box(Modifier.focusRequester(focusRequester)) {
                        // Placeholder while the field is empty
                        if (fieldState.text.isEmpty()) {
                            // A null label shows an empty placeholder.
                            textField(label ?: "", color = ThemeManager.defaultColors.grayLighterFontColor.color)
                        }
                        innerTextField()
                    }
                }
            }
        )

        Row(Modifier.wrapContentWidth()) {
            Spacer(Modifier.width(ThemeAccessors.dimensions.paddingSmall))
            // Clicking this icon routes to clearText. At 15 dp it is smaller than the 20 dp
            // leading icon.
            Icon(
                r.a(d_2.a(b_2.a)),
                contentDescription = null,
                modifier = Modifier
                    .size(15.dp)
                    .wrapContentWidth()
                    .clickable { clearText(fieldState, focusRequester, focusManager, onValueChange) },
                tint = ThemeManager.defaultColors.fontColor.color
            )
        }
    }
}

// Clears the text, or drops the focus when the field is already empty
private fun clearText(fieldState: TextFieldState, focusRequester: FocusRequester, focusManager: FocusManager, onValueChange: (String) -> Unit) {
    // Example: with "abc" in the field, the first click empties it and reports ""; a second click
    // finds it empty and drops focus, which turns the border off through setFocus.
    if (fieldState.text.toString().isEmpty()) {
        focusRequester.freeFocus()
        focusManager.clearFocus()
    } else {
        fieldState.clearText()
        onValueChange("")
    }
}

private fun setFocus(focusedState: MutableState<Boolean>, focus: FocusState) {
    // Any focus event, gained or lost, writes here, and the row's border follows this value on the
    // next recomposition.
    focusedState.value = focus.isFocused
}
