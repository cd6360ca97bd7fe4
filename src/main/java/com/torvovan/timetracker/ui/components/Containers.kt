/*
 * Composable wrappers over the ui containers. ContentCard builds CardSection's compiled call. Its
 * mask always sets bits 0–2 and 6–8. It adds bit 3 when not scrollable, bit 4 when there is no
 * vertical padding and bit 5 when there is no horizontal padding, so CardSection uses its own
 * defaults for those. E.g. scrollable with both paddings gives 0x1c7. Paddings are passed as plain
 * Dp values, or 0 when null.
 */
package com.torvovan.timetracker.ui.components

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.torvovan.timetracker.ui.ActionHost
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.CardSection
import com.torvovan.timetracker.ui.ShowMoreText
import com.torvovan.timetracker.ui.showTitledList

// The container names the screens use, on ui.CardSection, ui.ShowMoreText, ui.showTitledList and ui.ActionHost

@Composable
fun ContentCard(
    horizontalPadding: Dp? = null,
    verticalPadding: Dp? = null,
    scrollable: Boolean = false,
    content: (Composer, Int) -> Unit,
) = CardSection(
    null, null, true, if (scrollable) Modifier.verticalScroll(rememberScrollState()) else null,
    verticalPadding?.value ?: 0f, horizontalPadding?.value ?: 0f, null, false, null, content, currentComposer, 0,
    0x1c7 or (if (scrollable) 0 else 0x8) or (if (verticalPadding == null) 0x10 else 0) or (if (horizontalPadding == null) 0x20 else 0)
)

// A column of list content, scrollable while enabled
@Composable
fun ListContainer(enabled: Boolean = true, content: @Composable () -> Unit) {
    // The scroll state is remembered, so the scroll position survives recomposition. When
    // disabled, no scroll modifier is applied.
    Column(if (enabled) Modifier.verticalScroll(rememberScrollState()) else Modifier) {
        content()
    }
}

@Composable
fun RegisterAction(onAction: () -> Unit) = ActionHost(onAction)

/**
 * The same call as showTitledList, made with the current composer and changed 0.
 */
@Composable
fun DialogHeader(title: String, list: List<ActionItem>, onDismissRequest: () -> Unit) =
    showTitledList(title, list, onDismissRequest, currentComposer, 0)

/**
 * Expanded content is composed directly. Otherwise ShowMoreText wraps it with mask 0x5, setting
 * bits 0 and 2.
 */
@Composable
fun defaultSection(isExpanded: Boolean = false, content: (Composer, Int) -> Unit) {
    if (isExpanded) {
        content(currentComposer, 0)
    } else {
        ShowMoreText(null, true, null, content, currentComposer, 0, 0x5)
    }
}
