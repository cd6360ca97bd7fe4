package com.torvovan.timetracker.ui
import b.c.b.b.a
import b.c.e.*

import b.c.b.b.aJ
import b.c.e.aB
import b.c.f.f.f_2
import com.torvovan.timetracker.g.WebUtils

/**
 * Press handler: marks [loading] while the pointer is held, then fires [onClick] once it is released.
 */
internal class ClickDelayLambda(
    private val onClick: () -> Unit,
    private val loading: aB
) : suspend (aJ, f_2) -> Unit {

    override suspend fun invoke(coroutineScope: aJ, pointer: f_2) {
        writeFlag(loading, true)
        // Suspends until the press ends
        coroutineScope.a()
        // Cleared once the wait returns. Its result is ignored, so the click fires however the
        // press ended.
        writeFlag(loading, false)

        WebUtils.touch(10L)
        onClick()
    }
}
