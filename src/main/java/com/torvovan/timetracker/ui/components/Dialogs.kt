/*
 * Thin wrappers that give the screens' dialog names and parameters to ConfirmDialog, whose first
 * two strings label its buttons and whose onClick and onLongClick receive the confirm and dismiss
 * callbacks. The slot overloads turn a (Composer, Int) lambda into composable content by calling
 * it with currentComposer and 0. DialogSurface instead uses AnimatedConfirmDialog, with no-op
 * callbacks.
 */
package com.torvovan.timetracker.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.ButtonStyle
import com.torvovan.timetracker.ui.AnimatedConfirmDialog
import com.torvovan.timetracker.ui.ConfirmDialog as Dialog
import com.torvovan.timetracker.ui.timer.DialogStyle

// The dialog names the screens use, on ui.ConfirmDialog: title = confirm button, subtitle = cancel button

@Composable
fun AppDialog(
    title: String? = null,
    subtitle: String? = null,
    style: DialogStyle = DialogStyle.classic,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) = Dialog(title, subtitle, onClick = onConfirm, onLongClick = onDismiss, content = content)

/**
 * Null goes in as the second label string, so title is the only text this dialog gets.
 */
@Composable
fun ActionDialog(
    title: String? = null,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: @Composable () -> Unit,
) = Dialog(title, null, modifier, onClick = onConfirm, onLongClick = onDismiss, content = content)

/**
 * The JvmName gives this overload its own JVM name, so it can sit beside the composable-lambda
 * overload above, which it calls.
 */
@Composable
@JvmName("ActionDialogOfSlot")
fun ActionDialog(
    title: String? = null,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: (Composer, Int) -> Unit,
) = ActionDialog(title, modifier, onConfirm, onDismiss) { content(currentComposer, 0) }

/**
 * confirmButtonText and cancelButtonText fill the two label positions in that order, and style
 * passes through. onConfirmPress becomes onClick and onCancelPress becomes onLongClick.
 */
@Composable
fun AlertDialogBuilder(
    modifier: Modifier = Modifier,
    style: ButtonStyle = ButtonStyle.classic,
    confirmButtonText: String? = null,
    cancelButtonText: String? = null,
    onConfirmPress: () -> Unit = {},
    onCancelPress: () -> Unit = {},
    content: (Composer, Int) -> Unit,
) = Dialog(confirmButtonText, cancelButtonText, modifier, style, onClick = onConfirmPress, onLongClick = onCancelPress) {
    content(currentComposer, 0)
}

/**
 * actionColor is passed as the button style. showDialog and dismissDialog become the click and
 * long-click callbacks.
 */
@Composable
fun TimerCard(
    title: String? = null,
    cancelActionText: String? = null,
    actionColor: ButtonStyle = ButtonStyle.classic,
    showDialog: () -> Unit = {},
    dismissDialog: () -> Unit = {},
    content: @Composable () -> Unit,
) = Dialog(title, cancelActionText, style = actionColor, onClick = showDialog, onLongClick = dismissDialog, content = content)

/**
 * The dialog is always drawn as selected, and both callbacks do nothing, so this only frames its
 * content.
 */
@Composable
fun DialogSurface(content: @Composable () -> Unit) = AnimatedConfirmDialog(selected = true, onClick = {}, onLongClick = {}, content = content)
