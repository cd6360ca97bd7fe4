package com.torvovan.timetracker.common

import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.window.Dialog

// A progress indicator over the screen while the app is busy
object LoadingDialog {
    @Composable
    fun Show() {
        Dialog(onDismissRequest = {}) {
            CircularProgressIndicator()
        }
    }
}
