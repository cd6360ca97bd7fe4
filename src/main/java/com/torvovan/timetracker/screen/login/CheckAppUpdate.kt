/*
 * Runs as a suspend function on a coroutine scope. It asks the work-time service for the last
 * published app build, compares that build's version with the running build, and writes the popup
 * flag and both builds into the login view model's shared state.
 */
package com.torvovan.timetracker.screen.login

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoWorkTimeService

/**
 * Fetches the latest published app build and flags the update popup when its version
 * differs from the running build.
 */
class CheckAppUpdate(private val viewModel: LoginViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        var appBuildInfo: RidangoAppBuildTable? = null
        try {
            appBuildInfo = RidangoWorkTimeService(viewModel.app.createWebService(true))
                .ridangoWorkTimeActionLastAppBuild()
            val currentAppBuild = viewModel.app.createAppBuildInfo()
            // A null reply never shows the popup, and any difference in version does, whether the
            // server's build is older or newer.
            val showPopup = appBuildInfo != null && appBuildInfo.version != currentAppBuild.version
            viewModel.mutableState.update {
                it.copy(
                    appUpdateVisibility = showPopup,
                    lastAppBuild = appBuildInfo ?: RidangoAppBuildTable(),
                    currentAppBuild = currentAppBuild
                )
            }
        } catch (error: Exception) {
            // Any failure in the request or the version lookup only gets logged and leaves the
            // state as it was.
            viewModel.app.logger.logError(error)
        }
    }
}
