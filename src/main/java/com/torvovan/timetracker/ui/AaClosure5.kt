package com.torvovan.timetracker.ui

import androidx.compose.runtime.Composable
import b.c.b.d.Column

internal class AaClosure5<T>(private val text: String, private val state: DropdownState, private val callback: (T) -> Unit) :
    @Composable () -> Unit {
    @Composable
    override fun invoke() {
        Column {
            val list = mutableListOf<SelectableItem>()
            showTitledList(
                title = text,
                list = list,
                onDismiss = { state.expanded = false }
            )
            SearchScreen(state, callback)
        }
    }
}
