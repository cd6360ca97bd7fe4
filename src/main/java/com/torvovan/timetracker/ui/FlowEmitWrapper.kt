package com.torvovan.timetracker.ui
import b.c.e.*

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FlowEmitWrapper(
    private val content: (DismissController, b.c.e.q, Int) -> Unit,
    private val scope: CoroutineScope,
    private val events: MutableSharedFlow<Unit>
) : (b.c.a.R, b.c.e.q, Int) -> Unit {
    override fun invoke(receiverScope: b.c.a.R, composer: b.c.e.q, changed: Int) {
        content.invoke(DismissController(scope, events), composer, 0)
    }
}
