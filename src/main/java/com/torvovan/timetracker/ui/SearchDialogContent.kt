/*
 * Builds a dialog body that stacks a titled list and the search screen in a column. Both pieces
 * share one DropdownState, so dismissing the titled list closes the dropdown.
 */
package com.torvovan.timetracker.ui

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.foundation.layout.Column

internal class SearchDialogContent(private val text: String, private val state: DropdownState, private val callback: (Any?) -> String) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            // Nothing is added to this list before it is passed on.
            val list = mutableListOf<ActionItem>()
            showTitledList(
                title = text,
                list = list,
                onDismissRequest = { state.expanded = false },
                composer = currentComposer,
                changed = 0
            )
            // Gets the same state and callback, so a selection made here updates the dropdown.
            SearchScreen(state, callback)
        }
    }
}
