package com.torvovan.timetracker.ui.dialogs

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import com.torvovan.timetracker.ui.timer2.TimeEntryScreen

// ui.timer2.TimeEntryScreen: the date picker dialog, doneText on its confirm button
@Composable
fun DateSelectionDialog(title: String, millis: Long?, doneText: String, onDone: (Long?) -> Unit, onDismiss: () -> Unit) =
    TimeEntryScreen(title, millis ?: 0L, doneText, onDone, onDismiss, currentComposer, 0)
