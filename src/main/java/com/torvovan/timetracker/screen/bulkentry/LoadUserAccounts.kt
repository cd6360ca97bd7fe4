/*
 * Fetches the user's external accounts through the work-time web service, then sets the view
 * model's add-account dialog flag according to whether any account has credentials. Runs as a
 * suspend function that takes a coroutine scope.
 */
package com.torvovan.timetracker.screen.bulkentry

import com.torvovan.timetracker.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import webservice.client.service.RidangoUserExternalAccountTable
import webservice.client.service.RidangoWorkTimeService

class LoadUserAccounts(private val owner : TimeSheetViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Stays empty if the call throws, so a failed fetch still shows the info dialog.
        var list: List<RidangoUserExternalAccountTable> = ArrayList()
        try { list = RidangoWorkTimeService(owner.context.createWebService()).ridangoWorkTimeActionGetUserExternalAccounts() }
        catch ( e : Exception) {
            owner.context.logout()
            Logger.logError(e)
        }
        // The info dialog is shown when no account has both API credentials set
        val showAccountInfo =
            (list.firstOrNull { account -> !account.apiUsername.isNullOrEmpty() && !account.apiPassword.isNullOrEmpty() } == null)
        // Only the dialog flag changes; other UI state fields stay as they were.
        owner.uiState.update {
            it.copy(
                addAccountInfoDialogVisibility = showAccountInfo
            )
        }
    }
}
