/*
 * Suspending CoroutineScope lambda that pauses the calling coroutine for 100 milliseconds.
 */
package com.torvovan.timetracker.screen.gradient

import kotlinx.coroutines.CoroutineScope

internal val delay: suspend CoroutineScope.() -> Unit = {
    kotlinx.coroutines.delay(
        timeMillis = 100
    )
}
