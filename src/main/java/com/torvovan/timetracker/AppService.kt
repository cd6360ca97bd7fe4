/*
 * Shared context for screens and view models. One UserSettings instance goes to both the time
 * converter and the formatter. User data lives in UserDataStore, and navigation goes through a
 * Navigator that reports routes to the AppViewModel. Web clients are built on demand from the
 * stored e-mail and API key. Messages are always printed, and reach a snackbar only after both
 * setHostState and setCoroutineScope have been called. Many members are plain aliases of a few
 * base ones.
 */
package com.torvovan.timetracker

import androidx.compose.material3.SnackbarHostState
import com.torvovan.timetracker.h.AppViewModel
import com.torvovan.timetracker.screen.routes.LoginRoute
import com.torvovan.timetracker.time.DateTimeConverter
import com.torvovan.timetracker.time.DateTimeFormatter
import com.torvovan.timetracker.time.UserSettings
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.datetime.TimeZone
import webservice.client.WebUtilsService
import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoUserApiKeyTable

/**
 * AppService implements this as identity, so every label is shown exactly as written.
 */
interface Translator {
    fun translate(text: String): String
}

// The app context the screens and view models share (ServiceLocator.getComponent())
class AppService : Translator {
    private val userSettings = UserSettings(language = "en", timeZone = TimeZone.currentSystemDefault())
    val storage = UserDataStore()
    val settings get() = storage
    val time = DateTimeConverter()
    val timeCalculator get() = time
    val clock get() = time
    val format = DateTimeFormatter()
    val formatter get() = format
    val dateFormatter get() = format
    val logger = Logger
    val appViewModel = AppViewModel()
    val navigator = Navigator(appViewModel)
    private var hostState: SnackbarHostState? = null
    private var scope: CoroutineScope? = null

    init {
        // The converter and the formatter hold the same UserSettings instance, so they share one
        // language and time zone.
        time.settings = userSettings
        format.settings = userSettings
    }

    // login = true before a login: no stored key is sent
    fun createWebService(login: Boolean = false): WebUtilsService {
        val userData = if (login) null else storage.loadUserData()
        // -Dwebservice.url=... points the program at another address of the service
        return WebUtilsService(System.getProperty("webservice.url"), userData?.apiKey?.let { userData.email + ":" + it })
    }

    fun createClient(login: Boolean = false) = createWebService(login)

    override fun translate(text: String) = text

    fun currentLanguage() = userSettings.language

    fun setTitle(title: String) = appViewModel.setTitle(title)

    /**
     * showSnackbar suspends until the snackbar is dismissed, so it is launched rather than awaited
     * and logMessage returns at once.
     */
    fun logMessage(message: String) {
        println(message)
        scope?.launch { hostState?.showSnackbar(message) }
    }

    fun showStatus(message: String) = logMessage(message)

    fun showMessage(message: String) = logMessage(message)

    /**
     * showError, onRequestFailed and reset all show this one generic message.
     */
    fun showError() = logMessage(translate("Something went wrong"))

    fun onRequestFailed() = showError()

    fun reset() = showError()

    fun setHostState(hostState: SnackbarHostState) {
        this.hostState = hostState
    }

    fun setCoroutineScope(scope: CoroutineScope) {
        this.scope = scope
    }

    /**
     * Replaces the stored user data with a record built only from the stored e-mail, then opens
     * the login route.
     */
    fun logout() {
        storage.saveUserData(RidangoUserApiKeyTable(email = storage.loadUserData()?.email))
        navigator.navigate(LoginRoute)
    }

    fun createAppBuildInfo() = RidangoAppBuildTable(mavenGroup = "com.torvovan", mavenName = "timetracker", version = "1.0.0")

    fun sessionState() = appViewModel

    fun current() = navigator.current()

    fun selection() = navigator
}

object Local {
    /**
     * defaults is ignored; only login is passed on.
     */
    fun createWebService(app: AppService, login: Boolean, defaults: Int) = app.createWebService(login)
}

/**
 * Both extensions build a client with the stored credentials (login = false).
 */
fun AppService.createHttpClient() = createWebService()

fun AppService.toServiceConfig() = createWebService()
