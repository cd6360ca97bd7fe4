/*
 * Waits 100 milliseconds, then calls a(true) on the callback.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import b.c.e.aB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

internal class DelayedCallback(private val callback: aB) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cancellation during this delay skips the callback.
        delay(100L)
        callback.a(true)
    }
}
