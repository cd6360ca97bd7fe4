/*
 * Click handler for one search result that clears every item's selected flag, marks the clicked
 * index, reports the item, stores it as the dropdown's selection and closes the dropdown.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.mutableStateOf
import java.util.concurrent.atomic.AtomicReference

internal class SelectSearchResult<T>(private val items: AtomicReference<SnapshotStateList<SelectableItem>?>, private val index: Int, private val callback: (T) -> Unit,private val item: SelectableItem, private val state: DropdownState)  : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        // Deselect every item, then mark the clicked one as selected
        items.get()!!.forEachIndexed { i, _ ->
            items.get()!![i] = items.get()!![i].copy(selected = mutableStateOf(false))
        }
        // Entries are replaced with copies rather than changed, so the SnapshotStateList notifies
        // readers; index must be in range.
        items.get()!![index] = items.get()!![index].copy(selected = mutableStateOf(true))
        // The callback runs before selected and expanded are updated.
        callback(item.item as T)
        state.selected = item.item
        state.expanded = false
    }
}
