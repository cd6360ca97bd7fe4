/*
 * Fetches the latest published build from the work time service plus the running build's info, and
 * stores both in the settings view model's state; failures are only logged.
 */
package com.torvovan.timetracker.screen.settings

import com.torvovan.timetracker.AppService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoWorkTimeService

/**
 * Loads the latest published app build and the running one for the version dialog
 */
internal class LoadAppBuilds(private val viewModel: SettingsViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var build: RidangoAppBuildTable? = null
        try {
            val webService = viewModel.session.createWebService(true)
            build = RidangoWorkTimeService(webService).ridangoWorkTimeActionLastAppBuild()
            val info = viewModel.session.createAppBuildInfo()
            // A null service result becomes an empty RidangoAppBuildTable, so lastAppBuild is
            // never null after this update.
            viewModel.mutableState.update { it.copy(lastAppBuild = build ?: RidangoAppBuildTable(), currentAppBuild = info) }
        } catch (e: Exception) {
            // State then keeps its earlier build values.
            viewModel.session.logger.logError(e)
        }
    }
}
