package com.torvovan.timetracker.ui
import b.c.b.b.a
import b.c.e.*

import b.c.b.b.aJ
import b.c.e.aB
import b.c.f.f.f_2
import com.torvovan.timetracker.g.WebUtils

// Press handler that only fires the click when the press ends normally
internal class ConditionalClickDelayLambda (
    private val onClick: () -> Unit,
    private val loadingState: aB
) : suspend (aJ, f_2) -> Unit {

    override suspend fun invoke(scope: aJ, pointer: f_2) {
        writeFlag(loadingState, true)
        val released = scope.a()
        // Cleared before the check, so the flag drops even when the press ends without a release.
        writeFlag(loadingState, false)
        if (released) {
            WebUtils.touch(10L)
            onClick()
        }
    }
}
