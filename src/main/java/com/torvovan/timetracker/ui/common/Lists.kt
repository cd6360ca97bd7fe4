/*
 * Aliases of ui.showTitledList. The composer-taking forms pass composer and changed straight
 * through, and TitleBar is the same call under another name.
 */
package com.torvovan.timetracker.ui.common

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.showTitledList as titledList

// The titled-list names the screens use, on ui.showTitledList

fun showTitledList(title: String, list: List<ActionItem>, onDismissRequest: () -> Unit, composer: Composer, changed: Int) =
    titledList(title, list, onDismissRequest, composer, changed)

/**
 * The JvmName is needed because, once compiled, this form gains Composer and Int parameters and
 * would otherwise clash with the overload above.
 */
@Composable
@JvmName("showTitledListComposable")
fun showTitledList(title: String, list: List<ActionItem>, onDismissRequest: () -> Unit) =
    titledList(title, list, onDismissRequest, currentComposer, 0)

fun TitleBar(title: String, list: List<ActionItem>, onDismissRequest: () -> Unit, composer: Composer, changed: Int) =
    titledList(title, list, onDismissRequest, composer, changed)
