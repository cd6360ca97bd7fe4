/*
 * Composable lambda with an empty body; invoking it adds no UI.
 */
package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composable

internal val PreviewContent: @Composable () -> Unit = {
}
