/*
 * Two screen-facing wrappers. TimerCard hands the left and right texts to ConfirmDialog as its two
 * labels and wires the right button's callback to onClick and the left's to onLongClick. It passes
 * enableRightButton through and runs the slot lambda with currentComposer and 0. DialogTitleBar
 * forwards the title, actions and dismissal to showTitledList with change flags 0.
 */
package com.torvovan.timetracker.ui.widgets

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.ButtonStyle
import com.torvovan.timetracker.ui.showTitledList

// The names the screens use from ui.widgets, on ui.ConfirmDialog (dialog: left text = confirm, right text = cancel) and ui.showTitledList

@Composable
fun TimerCard(
    modifier: Modifier = Modifier,
    textLeftButton: String? = null,
    textRightButton: String? = null,
    buttonStyle: ButtonStyle = ButtonStyle.classic,
    onRightButtonClick: () -> Unit = {},
    onLeftButtonClick: () -> Unit = {},
    enableRightButton: Boolean = true,
    content: (Composer, Int) -> Unit,
) = com.torvovan.timetracker.ui.ConfirmDialog(
    textLeftButton, textRightButton, modifier, buttonStyle, enableRightButton,
    onClick = onRightButtonClick, onLongClick = onLeftButtonClick
) { content(currentComposer, 0) }

@Composable
fun DialogTitleBar(title: String, actions: List<ActionItem>, onDismissed: () -> Unit) =
    showTitledList(title, actions, onDismissed, currentComposer, 0)
