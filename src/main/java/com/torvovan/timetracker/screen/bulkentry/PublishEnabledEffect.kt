/*
 * Effect body that reads the current RidangoWorkTimeTable from workTime and passes its
 * publishExpectedWorkTime to state's a method; the coroutine scope goes unused.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import kotlinx.coroutines.CoroutineScope
import webservice.client.service.RidangoWorkTimeTable

/**
 * Copies the publish flag of the current screen state into [state].
 */
internal class PublishEnabledEffect(
    private val state: MutableState<Boolean>,
    private val workTime: State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // workTime.value must be a RidangoWorkTimeTable; any other value makes the cast throw
        // ClassCastException.
        state.a((workTime.value as RidangoWorkTimeTable).publishExpectedWorkTime)
    }
}
