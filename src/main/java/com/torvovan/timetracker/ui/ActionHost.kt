package com.torvovan.timetracker.ui

import androidx.compose.runtime.Composable

// Emits no content; onAction is not used.
@Composable
fun ActionHost(
    onAction: () -> Unit
){
}
