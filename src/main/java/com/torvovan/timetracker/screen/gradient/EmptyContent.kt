/*
 * Composable lambda with an empty body, so it emits no UI.
 */
package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

internal val EmptyContent: @Composable () -> Unit = {
}
