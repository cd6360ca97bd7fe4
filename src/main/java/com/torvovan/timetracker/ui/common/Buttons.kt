/*
 * Wraps ui.timer calls in composable signatures. Each call passes the current composer, a changed
 * value of 0 and a fixed defaults mask, whose set bits let the callee use its own defaults.
 */
package com.torvovan.timetracker.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.TextUnit
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.packed
import com.torvovan.timetracker.ui.timer.renderButton
import com.torvovan.timetracker.ui.timer.renderPanel

// The button names the screens use, on ui.timer.renderButton and ui.timer.renderPanel

@Composable
fun ActionButton(text: String, onClick: () -> Unit, fontSize: TextUnit = TextUnit.Unspecified) =
    renderButton(text, 0L, 0L, 0L, false, onClick, null, null, fontSize.packed(), null, currentComposer, 0, 0x2de)

/**
 * The JvmName is needed because, once compiled, this form ends with Composer and Int parameters,
 * just like other overloads.
 */
@Composable
@JvmName("ActionButtonIcon")
fun ActionButton(text: ImageVector, onClick: () -> Unit) =
    renderPanel("", text, true, 0L, 0L, 0L, onClick, null, null, currentComposer, 0, 0x1bc)

/**
 * enabled counts only when bit 1 of defaults is clear. With bit 1 set, e.g. defaults = 2, the row
 * gets enabled = false whatever value was passed.
 */
fun ChipRow(selected: String?, enabled: Boolean, options: List<String>, onSelect: (String) -> Unit, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { com.torvovan.timetracker.ui.ChipRow(selected, defaults and 2 == 0 && enabled, options, onSelect) }
