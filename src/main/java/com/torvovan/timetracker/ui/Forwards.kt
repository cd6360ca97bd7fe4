package com.torvovan.timetracker.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.common.LinkText

// Names the screens use in this package for the dialog (TimerCard), the titled list and the link

typealias TimePickerDialogState = TimeEntryState

@Composable
fun AppDialog(
    title: String? = null,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: (Composer, Int) -> Unit,
) = TimerCard(title, null, modifier, onClick = onConfirm, onLongClick = onDismiss) { content(currentComposer, 0) }

@Composable
fun ConfirmContentNotes(
    title: String? = null,
    subtitle: String? = null,
    style: ButtonStyle = ButtonStyle.classic,
    onSave: () -> Unit = {},
    onClose: () -> Unit = {},
    scrollable: Boolean = false,
    content: (Composer, Int) -> Unit,
) = TimerCard(title, subtitle, style = style, onClick = onSave, onLongClick = onClose) {
    Column(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) {
        content(currentComposer, 0)
    }
}

@Composable
fun TitledList(title: String, entries: List<ActionItem>, gesturesEnabled: () -> Unit) =
    showTitledList(title, entries, gesturesEnabled, currentComposer, 0)

@Composable
fun NavigationRow(url: String) = LinkText(url)
