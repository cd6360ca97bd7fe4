/*
 * Suspend block feeding each emitted event to an AsyncActionLambda built from callback and action.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import b.c.e.aB
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest

internal class CollectEventsLambda(
    private val events: MutableSharedFlow<Any?>,
    private val callback: aB,
    private val action: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished handler when a newer value arrives; a shared flow
        // never completes, so this runs until cancelled.
        events.asSharedFlow().collectLatest(AsyncActionLambda(callback, action))
    }
}
