/*
 * Adapts the screens' input calls to LabeledTextField and to the search InputField. State
 * parameters arrive as MutableState<*> and are cast unchecked to MutableState<TextFieldState>,
 * which the file-wide suppression allows. A state holding another type is therefore not caught at
 * the cast and fails only where its value is used as a TextFieldState. The composable helpers fill
 * the remaining LabeledTextField arguments by position and pass currentComposer, zero change flags
 * and a defaults mask.
 */
@file:Suppress("UNCHECKED_CAST")

package com.torvovan.timetracker.ui.components

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.input.InputField as SearchInput
import com.torvovan.timetracker.ui.timer.LabeledTextField

// The input names the screens use, on ui.timer.LabeledTextField and ui.input.InputField (search field)

object InputField {
    /**
     * Forwards every argument unchanged and in the same order, apart from the state cast. It is
     * meant for callers that already hold a composer and the flag words.
     */
    fun render(
        textFieldState: MutableState<*>, labelOnTop: Boolean, label: String?, icon: ImageVector?, isPassword: Boolean,
        modifier: Modifier?, labelModifier: Modifier?, labelFontWeight: FontWeight?, multiLine: Boolean, keyboardType: Int,
        textAlign: Int, fontSize: Long, showDivider: Boolean, maxLength: Int?, enabled: Boolean, readOnly: Boolean,
        placeholder: String?, trailingContent: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = LabeledTextField(
        textFieldState as MutableState<TextFieldState>, labelOnTop, label, icon, isPassword, modifier, labelModifier, labelFontWeight, multiLine, keyboardType,
        textAlign, fontSize, showDivider, maxLength, enabled, readOnly, placeholder, trailingContent, composer, changed, changed1, defaults
    )
}

/**
 * The field is unlabelled, not a password, enabled and editable. A null keyboardType or textAlign
 * becomes 0, and the mask clears that argument's bit only when a value was given. For example,
 * keyboardType 3 with textAlign null clears 0x200 but keeps 0x400. Bits 0x20 and 0x10000 are
 * always cleared.
 */
@Composable
fun AppTextField(
    state: MutableState<*>,
    placeholder: String? = null,
    modifier: Modifier = Modifier,
    keyboardType: Int? = null,
    textAlign: Int? = null,
) = LabeledTextField(
    state as MutableState<TextFieldState>, false, null, null, false, modifier, null, null, false, keyboardType ?: 0, textAlign ?: 0, 0L, false, null, true,
    false, placeholder, null, currentComposer, 0, 0,
    0x3FFFE and (0x20 or 0x10000).inv() and (if (keyboardType != null) 0x200 else 0).inv() and (if (textAlign != null) 0x400 else 0).inv()
)

/**
 * Only label, modifier, textModifier (passed as the label modifier) and multiline vary. The mask
 * always clears 0x4, 0x20, 0x40 and 0x100, whatever the caller passes.
 */
@Composable
fun showTimerCard(
    timeTable: MutableState<*>,
    label: String? = null,
    modifier: Modifier = Modifier,
    textModifier: Modifier = Modifier,
    multiline: Boolean = false,
) = LabeledTextField(
    timeTable as MutableState<TextFieldState>, false, label, null, false, modifier, textModifier, null, multiline, 0, 0, 0L, false, null, true, false, null, null,
    currentComposer, 0, 0, 0x3FFFE and (0x4 or 0x20 or 0x40 or 0x100).inv()
)

@Composable
fun SearchField(value: String, hint: String? = null, onChange: (String) -> Unit, modifier: Modifier = Modifier) =
    SearchInput(value, hint, onChange, modifier)

/**
 * Runs SearchInput inside composeWith on the given composer. A null modifier falls back to
 * Modifier.
 */
@JvmName("SearchFieldWithComposer")
fun SearchField(value: String, hint: String?, onChange: (String) -> Unit, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { SearchInput(value, hint, onChange, modifier ?: Modifier) }
