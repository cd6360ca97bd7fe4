/*
 * Adapts the screen-facing button helpers to ui.timer's renderButton and renderPanel and to
 * showActionMenu. It fills in the positional arguments and the bitmasks those functions take.
 */
package com.torvovan.timetracker.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.showActionMenu
import com.torvovan.timetracker.ui.timer.CardTone
import com.torvovan.timetracker.ui.timer.renderPanel
import com.torvovan.timetracker.ui.timer.renderButton as button

// The button names the screens use, on ui.timer.renderButton, ui.timer.renderPanel and ui.showActionMenu

object ActionButton {
    fun render(
        text: String, containerColor: Long, contentColor: Long, borderColor: Long, enabled: Boolean, onClick: () -> Unit,
        modifier: Modifier?, labelModifier: Modifier?, fontSize: Long, style: ButtonStyle?, composer: Composer, changed: Int, changed1: Int,
    ) = button(
        text, containerColor, contentColor, borderColor, enabled, onClick, modifier, labelModifier, fontSize,
        when (style) {
            // Each ButtonStyle picks a CardTone: classic maps to blue, danger to red and
            // indistinct to its namesake, while a null style passes null.
            ButtonStyle.classic -> CardTone.blue
            ButtonStyle.danger -> CardTone.red
            ButtonStyle.indistinct -> CardTone.indistinct
            null -> null
        },
        composer, changed, changed1
    )
}

/**
 * Only the label and the click are given; 0x3de sets bits 1–4 and 6–9, every position except the
 * label (0) and the click (5).
 */
@Composable
fun renderButton(labelText: String, clickAction: () -> Unit) =
    button(labelText, 0L, 0L, 0L, false, clickAction, null, null, 0L, null, currentComposer, 0, 0x3de)

/**
 * 0x1bc sets bits 2–5, 7 and 8, leaving the text (0), the icon (1) and the click (6) unset.
 */
@Composable
fun IconTextButton(text: String, icon: ImageVector?, onClick: () -> Unit) =
    renderPanel(text, icon, true, 0L, 0L, 0L, onClick, null, null, currentComposer, 0, 0x1bc)

/**
 * Forwards its arguments straight to showActionMenu.
 */
fun ActionButtonRow(list: List<ActionItem>, function: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
    showActionMenu(list, function, composer, changed, defaults)
