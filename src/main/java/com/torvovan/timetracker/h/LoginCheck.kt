/*
 * Checks a stored API key against the work-time service and sets the view model's user data from
 * the reply.
 */
package com.torvovan.timetracker.h

import com.torvovan.timetracker.AppService
import webservice.client.service.RidangoUserApiKeyTable
import webservice.client.service.RidangoWorkTimeService

suspend fun loginCheck(
    appService: AppService,
    keyTable: RidangoUserApiKeyTable,
    appViewModel: AppViewModel,
    storedKey: RidangoUserApiKeyTable,
) {
    try {
        val service = RidangoWorkTimeService(
            webUtilsService = appService.createWebService(true)
        )

        val userData = service.ridangoWorkTimeActionCheckUserLogin(storedKey)

        // Any reply other than API_KEY_VALID, including null, replaces user data with one holding
        // only keyTable's email, and that is saved.
        if (userData != null && userData.status == "API_KEY_VALID") {
            appViewModel.appState.userData = userData
        } else {
            appViewModel.appState.userData = RidangoUserApiKeyTable(
                email = keyTable.email,
            )
            appService.storage.saveUserData(appViewModel.appState.userData)
        }
    }
    catch (e: Exception) {
        // Exceptions are logged and swallowed; if saving throws, the user data has already been
        // replaced.
        appService.logger.logError(e)
    }
}
