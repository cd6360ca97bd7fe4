/*
 * Adapts content to a lambda with a b.c.a.R receiver. Each call ignores that receiver and changed,
 * builds a new DismissController from scope and events, and runs content with changed = 0.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import androidx.compose.runtime.Composer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FlowEmitWrapper(
    private val content: (DismissController, Composer, Int) -> Unit,
    private val scope: CoroutineScope,
    private val events: MutableSharedFlow<Unit>
) : (b.c.a.R, Composer, Int) -> Unit {
    override fun invoke(receiverScope: b.c.a.R, composer: Composer, changed: Int) {
        content.invoke(DismissController(scope, events), composer, 0)
    }
}
