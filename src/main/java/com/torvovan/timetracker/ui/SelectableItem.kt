/*
 * Pairs a nullable value of any type with Compose selection state.
 */
package com.torvovan.timetracker.ui

import androidx.compose.runtime.MutableState

/**
 * Reassigning selected swaps the state object itself, which Compose does not track.
 */
data class SelectableItem(var selected: MutableState<Boolean>, val item: Any?)
