package com.torvovan.timetracker.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow

internal class FlowEmitWrapper(
    private val content: (ContentWrapper, b.c.e.q, Int) -> Unit,
    private val scope: CoroutineScope,
    private val events: MutableSharedFlow<Any?>
) : (b.c.a.R, b.c.e.q, Int) -> Unit {
    override fun invoke(receiverScope: b.c.a.R, composer: b.c.e.q, changed: Int) {
        content.invoke(ContentWrapper(scope, events), composer, 0)
    }
}
