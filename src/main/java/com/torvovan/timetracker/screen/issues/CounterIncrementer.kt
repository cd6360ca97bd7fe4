/*
 * Works as a suspending function value that adds one to a shared Compose integer state, ignoring
 * the scope it receives.
 */
package com.torvovan.timetracker.screen.issues

import androidx.compose.runtime.MutableState

import kotlinx.coroutines.CoroutineScope

// Increments the given counter state by one.
internal class CounterIncrementer(private val counter: MutableState<Int>) :
    suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // For example, a stored 4 becomes 5.
        val count = counter.value
        counter.value = count + 1
    }
}
