package com.torvovan.timetracker.ui
import b.c.e.*

import b.c.e.f.SnapshotStateList
import b.c.e.getValue
import b.c.e.mutableStateListOf
import b.c.e.mutableStateOf
import b.c.e.setValue

class DropdownState {
    private var expandedState by mutableStateOf(false)
    private var selectedState by mutableStateOf(null as Any?)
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
