package com.torvovan.timetracker.ui

import b.c.e.aB

internal class AsyncActionLambda(private val owner: aB, private val action: () -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        delayThenInvoke(owner, action)
    }
}
