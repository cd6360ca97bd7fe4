package com.torvovan.timetracker.layout.base

import androidx.compose.runtime.Composable
import com.torvovan.timetracker.ui2.ContentColumn

// A screen's content column: ui2.ContentColumn
@Composable
fun BaseBox(content: @Composable () -> Unit) = ContentColumn(content = content)
