package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.aB
import b.c.e.bZ

import kotlinx.coroutines.CoroutineScope
import webservice.client.service.RidangoWorkTimeTable

/**
 * Copies the publish flag of the current screen state into [state].
 */
internal class PublishEnabledEffect(
    private val state: androidx.compose.runtime.MutableState<Boolean>,
    private val workTime: androidx.compose.runtime.State<*>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        state.a((workTime.value as RidangoWorkTimeTable).publishExpectedWorkTime)
    }
}
