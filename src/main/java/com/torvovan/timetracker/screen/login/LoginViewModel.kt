/*
 * Holds the login screen's state: text fields for the credentials and codes, plus a flow of
 * LoginUiState that holds the dialog flags and user data. On creation it fills in the email from
 * stored user data and, in the background, checks a saved login again with the work-time service.
 * login() sends the lowercased email and the password, both base64-encoded, to the same service.
 * Both paths end in handleLoginResult, which stores the reply and then either navigates to the
 * work-days screen or shows a status message.
 */
package com.torvovan.timetracker.screen.login
import b.c.e.*
import b.c.b.i.b.*
import b.e.*

import b.c.b.i.b.l
import b.c.e.bF
import b.c.e.bZ
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import b.e.E
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.screen.bulkentry.WorkDaysScreen
import java.util.Locale
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import webservice.client.service.RidangoUserApiKeyTable
import webservice.client.service.RidangoWorkTimeService

class LoginViewModel(
    val app: AppService = ServiceLocator.getComponent(),
) : ViewModel() {
    /**
     * Kotlin runs property initializers and init blocks in declaration order, so this must come
     * before the init block, whose background login check can update it. It is internal so that
     * helpers in this package, such as CheckAppUpdate, can write to it.
     */
    internal val mutableState = MutableStateFlow(LoginUiState())

    @Composable
    fun observeUiState(): State<LoginUiState> {
        val composer = currentComposer
        composer.startReplaceGroup(1818650922)
        val collected = bF.a(state, null, composer, 0, 1)
        composer.endReplaceGroup()
        return collected
    }

    var email = bF.a(l("", 0L, 2), null, 2, null)
        private set
    var password = bF.a(l("", 0L, 2), null, 2, null)
        private set
    var confirmationCode = bF.a(l("", 0L, 2), null, 2, null)
        private set
    var resetCode = bF.a(l("", 0L, 2), null, 2, null)
        private set
    var newPassword = bF.a(l("", 0L, 2), null, 2, null)
        private set

    /**
     * Lowercasing with the default locale turns mixed-case input of one address into one value,
     * and that value is used both in the log line and in the encoded request.
     */
    fun getNormalizedEmail(): String {
        return email.e().d().toString().lowercase(Locale.getDefault())
    }

    fun getPasswordText(): String {
        return password.e().d().toString()
    }

    fun getConfirmationCodeText(): String {
        return confirmationCode.e().d().toString()
    }

    fun getResetCodeText(): String {
        return resetCode.e().d().toString()
    }

    fun getNewPasswordText(): String {
        return newPassword.b().d().toString()
    }

    init {
        val existingUser = app.storage.loadUserData()
        // Prefers the nested user's email over the top-level one, and falls back to an empty field
        // when no user data is stored.
        val email = existingUser?.user?.email ?: existingUser?.email ?: ""
        this.email.a(l(email, 0L, 2))

        E.a(this).launch {
            try {
                // The server is checked only when user data is stored; with none, the form stays
                // as it is.
                val userData = app.storage.loadUserData(true)
                if (userData != null) {
                    val workTimeService = RidangoWorkTimeService(app.createWebService(true))
                    val userLogin = workTimeService.ridangoWorkTimeActionCheckUserLogin(userData)
                    handleLoginResult(userLogin)
                }
            } catch (error: Exception) {
                // A failure is only logged, so the user stays on the login form.
                app.logger.logError(error)
            }
        }
    }

    fun createWorkTimeService() = RidangoWorkTimeService(app.createWebService(true))

    /**
     * Overwrites both fields and logs in at once; the 15-character demo password passes the
     * 8-character check in login().
     */
    fun fillDemoCredentials() {
        email.a(l("demo", 0L, 2))
        password.a(l("timetrackerdemo", 0L, 2))
        login()
    }

    fun login() {
        val password = getPasswordText()
        // This check runs before any network call, so a 7-character password only logs the
        // translated message and returns without launching.
        if (password.length < 8) {
            app.logMessage(app.translate("The password should have at least 8 characters"))
            return
        }

        E.a(this).launch {
            try {
                println("Logging in with user " + getNormalizedEmail())
                val userLogin = createWorkTimeService().ridangoWorkTimeActionCheckUserLogin(
                    RidangoUserApiKeyTable(
                        email = WebUtils.base64Encode(getNormalizedEmail()),
                        password = WebUtils.base64Encode(getPasswordText())
                    )
                )

                println("Logging in response " + userLogin?.email)
                // A null reply makes handleLoginResult return at once, which leaves the form and
                // state unchanged.
                handleLoginResult(userLogin)
            } catch (error: Exception) {
                app.logger.logError(error)
            }
        }
    }

    private val state = mutableState.asStateFlow()

    /**
     * Each dialog setter copies the current state with one popup flag changed, which keeps other
     * fields such as userData.
     */
    fun setCreateAccountDialogVisible(visible: Boolean) {
        mutableState.update { it.copy(showCreateAccountConfirmationPopup = visible) }
    }

    fun setUpdateDialogVisible(visible: Boolean) {
        mutableState.update { it.copy(appUpdateVisibility = false) }
    }

    fun setResetPasswordDialogVisible(visible: Boolean) {
        mutableState.update { it.copy(showForgottenPasswordPopup = visible) }
    }

    fun setResetConfirmDialogVisible(visible: Boolean) {
        mutableState.update { it.copy(showResetPasswordPopup = visible) }
    }

    fun setConfirmAccountDialogVisible(visible: Boolean) {
        mutableState.update { it.copy(showCreateAccountConfirmationCodePopup = visible) }
    }

    private fun handleLoginResult(
        login: RidangoUserApiKeyTable?
    ) {
        // Any non-null reply is saved to storage and to the app state before its status is read,
        // so a failed status also replaces the stored user data.
        login ?: return
        app.storage.saveUserData(login)
        app.appViewModel.appState.userData = login
        // Only these two statuses count as logged in; NEW_API_KEY also shows a welcome with the
        // user's email before navigation.
        if (login.status == "NEW_API_KEY" || login.status == "API_KEY_VALID") {
            if (login.status == "NEW_API_KEY") {
                app.logMessage(app.translate("Welcome") + " " + (login.user?.email ?: ""))
            }
            app.navigator.navigateToMain(WorkDaysScreen())
            mutableState.update {
                it.copy(userData = login)
            }
            return
        }

        // NO_ACCOUNT also opens the create-account confirmation popup; any other status only shows
        // the status and its custom message.
        if(login.status == "NO_ACCOUNT") {
            app.logMessage(login.status + " - " + login.customStatusMessage)
            this.setCreateAccountDialogVisible(true)
        } else {
            app.logMessage(login.status + " - " + login.customStatusMessage)
        }
    }


    companion object {
        @JvmStatic
        fun startUpdate() {
            WebUtils.openUrl("https://download.example/get")
        }
    }
}
