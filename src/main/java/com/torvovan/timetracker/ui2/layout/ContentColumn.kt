package com.torvovan.timetracker.ui2.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

// ui2.ContentColumn for content in the compiled slot form
@Composable
fun ContentColumn(content: (Composer, Int) -> Unit) = com.torvovan.timetracker.ui2.ContentColumn { content(currentComposer, 0) }
