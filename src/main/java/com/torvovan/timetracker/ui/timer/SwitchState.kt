/*
 * Observable on/off flag that starts false; writing checked recomposes whatever reads it.
 */
package com.torvovan.timetracker.ui.timer

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SwitchState {
    var checked by mutableStateOf(false)
}
