/*
 * Stores a coroutine scope and a Unit shared flow; the class has no body.
 */
package com.torvovan.timetracker.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

class DismissController(
    private val scope: CoroutineScope,
    private val onDismissFlow: MutableSharedFlow<Unit>
)
