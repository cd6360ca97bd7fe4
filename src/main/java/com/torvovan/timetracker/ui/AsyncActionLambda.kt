/*
 * Adapts a suspending one-argument call to hideThenInvoke: the argument is ignored, and owner,
 * cast to MutableState<Boolean>, is passed along with action.
 */
package com.torvovan.timetracker.ui
import b.c.e.*

import androidx.compose.runtime.MutableState
import b.c.e.aB

internal class AsyncActionLambda(private val owner: aB, private val action: () -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        hideThenInvoke(owner as MutableState<Boolean>, action)
    }
}
