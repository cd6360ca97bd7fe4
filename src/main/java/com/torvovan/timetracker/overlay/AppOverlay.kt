package com.torvovan.timetracker.overlay

import androidx.compose.runtime.Composable

// Shown over the Workdays screen while its registered action is active; it has no content of its own
object AppOverlay {
    @Composable
    fun Content() {
    }
}
