package com.torvovan.timetracker.layout.scaffold

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui2.ContentColumn

// A screen's content column: ui2.ContentColumn
@Composable
fun ScreenScaffold(scrollable: Boolean, modifier: Modifier = Modifier, content: (Composer, Int) -> Unit) =
    ContentColumn(scrollable, modifier = modifier) { content(currentComposer, 0) }
