/*
 * Holds a time picker dialog's time, title and visibility as observable Compose state, taken from
 * the constructor arguments.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.datetime.LocalTime

class TimePickerDialogState(time: LocalTime, title: String, visible: Boolean) {
    /**
     * Init overwrites these defaults at once, so readers first see the constructor values.
     */
    var time by mutableStateOf(LocalTime(0, 0))
    var title by mutableStateOf("")
    var visible by mutableStateOf(false)

    init {
        this.time = time
        this.title = title
        this.visible = visible
    }
}
