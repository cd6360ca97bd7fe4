/*
 * Adapts composer-taking content lambdas to ContentColumn. Each lambda runs with the current
 * composer and a changed value of 0, so Compose gets no skipping hints for it.
 */
package com.torvovan.timetracker.common.layout

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui2.ContentColumn

// A screen's content column: ui2.ContentColumn
@Composable
fun Scaffold(scrollable: Boolean, modifier: Modifier = Modifier, content: (Composer, Int) -> Unit) =
    ContentColumn(scrollable, modifier = modifier) { content(currentComposer, 0) }

@Composable
fun ViewContainer(content: (Composer, Int) -> Unit) = ContentColumn { content(currentComposer, 0) }
