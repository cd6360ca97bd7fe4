package com.torvovan.timetracker.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.torvovan.timetracker.ui.timer2.DatePickerPanel

// ui.timer2.DatePickerPanel: the date picker dialog, doneText on its confirm button
@Composable
fun DateSelectionDialog(title: String, millis: Long?, doneText: String, onDone: (Long?) -> Unit, onDismiss: () -> Unit) =
    DatePickerPanel(title, millis ?: 0L, doneText, onDone, onDismiss, currentComposer, 0)
