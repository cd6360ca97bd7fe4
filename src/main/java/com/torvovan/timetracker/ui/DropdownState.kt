/*
 * Keeps a dropdown's open flag and current selection in Compose snapshot state, so composables
 * that read expanded or selected recompose when either changes.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class DropdownState {
    private var expandedState by mutableStateOf(false)
    private var selectedState by mutableStateOf(null as Any?)
    /**
     * Observable list of entries; mutating it in place keeps the same instance that readers hold.
     */
    var items: SnapshotStateList<SelectableItem> = mutableStateListOf()
    var expanded: Boolean
        get() = expandedState
        set(value) {
            expandedState = value
        }
    var selected: Any?
        get() = selectedState
        set(value) {
            selectedState = value
        }
}
