/*
 * Backs the settings screen: it loads the user's external accounts, projects, tasks and settings
 * from the work-time web service, fills editable Compose fields with them, and writes edits back.
 * Remote results go into a SettingsUiState held in a StateFlow, which screens read through
 * observeState. Credentials, enabled flags and dropdown selections live in separate Compose
 * states. The loading coroutine started at construction must finish before saving or loading
 * account logs can find existing accounts, since both look them up in the state's externalAccounts
 * list. Each remote call runs in viewModelScope and logs its own failure rather than cancelling
 * later steps.
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.Translator
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.screen.login.LoginScreen
import com.torvovan.timetracker.ui.DropdownState
import com.torvovan.timetracker.ui.SelectableItem
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import webservice.client.service.RidangoExternalAccountTypeLookup
import webservice.client.service.RidangoProjectLookup
import webservice.client.service.RidangoProjectTable
import webservice.client.service.RidangoTaskLookup
import webservice.client.service.RidangoTaskTable
import webservice.client.service.RidangoUserApiKeyTable
import webservice.client.service.RidangoUserExternalAccountTable
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkTimeService

/**
 * Translation calls such as translate are delegated to the session, which also supplies the web
 * service, logger, settings and navigator.
 */
class SettingsViewModel(val session: AppService = ServiceLocator.getComponent()) : ViewModel(), Translator by session {
    /**
     * Internal so same-module code can read or update the UI state, while the screen sees only the
     * read-only view below.
     */
    internal val mutableState = MutableStateFlow(SettingsUiState())
    private val state = mutableState.asStateFlow()

    /**
     * Set to true when a confirmation code request starts.
     */
    val saving = mutableStateOf(false)

    val litTimeTrackerUsername = mutableStateOf(TextFieldValue(""))
    val litTimeTrackerPassword = mutableStateOf(TextFieldValue(""))
    val litTimeTrackerEnabled = mutableStateOf(false)

    val ridangoHrUsername = mutableStateOf(TextFieldValue(""))
    val ridangoHrPassword = mutableStateOf(TextFieldValue(""))
    val ridangoHrEnabled = mutableStateOf(false)

    val selectedRecord = mutableStateOf<Any?>(null)

    val jiraUsername = mutableStateOf(TextFieldValue(""))
    val jiraPassword = mutableStateOf(TextFieldValue(""))
    val jiraEnabled = mutableStateOf(false)


    /**
     * Selections are read only in saveSettings, where anything other than a SelectableItem
     * wrapping the matching table type counts as no selection.
     */
    val defaultProject = DropdownState()
    val defaultTask = DropdownState()

    fun baseModel() = session

    /**
     * Must be called from composition; it turns the StateFlow into Compose State so the screen
     * recomposes on each update.
     */
    @Composable
    fun observeState() = state.collectAsState()

    /**
     * It toggles the save info dialog flag in the UI state; saveSettings shows the dialog at the
     * start and hides it a second after both requests finish.
     */
    fun setLoading(status: Boolean) {
        mutableState.update {it.copy(saveSettingsInfoDialogVisibility = status)}
    }

    fun setUpdateDialogVisible(status: Boolean) {
        mutableState.update {it.copy(appVersionPopupVisibility = status)}
    }

    companion object {
        fun openSite() {
            WebUtils.openUrl("https://app.example/get")
        }

        /**
         * A null lookup maps to id 0 with a null title, so callers always get a table object.
         */
        fun toProjectTable(project: RidangoProjectLookup?) = RidangoProjectTable(id = project?.id ?: 0, title = project?.title)
        fun toTaskTable(task: RidangoTaskLookup?) = RidangoTaskTable(id = task?.id ?: 0, title = task?.title)

        /**
         * Matches on the type's name rather than the object and returns the first hit; accounts
         * whose type is null never match.
         */
        private fun findAccount(type: ExternalAccountType, list: List<RidangoUserExternalAccountTable>): RidangoUserExternalAccountTable? {
            return list.firstOrNull { it.type?.name == type.name }
        }

        /**
         * Mutates the given object in place and returns the same instance, so the caller's
         * reference also holds the encoded values.
         */
        private fun encodeCredentials(value: RidangoUserExternalAccountTable): RidangoUserExternalAccountTable {
            value.apiUsername = WebUtils.base64Encode(value.apiUsername)
            value.apiPassword = WebUtils.base64Encode(value.apiPassword)

            return value
        }

    }

    init {
        viewModelScope.launch {
            // The four loads run one after another in the same coroutine, and each catches its own
            // exception and falls back to an empty list or a blank user, so one failing request
            // does not stop the others.
            val externalAccounts = try {
                RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionGetUserExternalAccounts()
            }
            catch (e: Exception) {
                session.logger.logError(e)
                mutableListOf<RidangoUserExternalAccountTable>()
            }

            val projects = try {
                RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionGetProjectsList(
                    RidangoProjectTable()
                )
            }
            catch (e: Exception) {
                session.logger.logError(e)
                mutableListOf<RidangoProjectTable>()
            }

            val tasks = try {
                RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionGetTasksList(
                    RidangoTaskTable()
                )
            }
            catch (e: Exception) {
                session.logger.logError(e)
                mutableListOf<RidangoTaskTable>()
            }

            val user = try {
                // A null result is also replaced with a blank RidangoUserTable, so the user stored
                // in the state is never null.
                RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionGetUserSettings(RidangoUserTable(1)) ?: RidangoUserTable()
            }
            catch (e: Exception) {
                session.logger.logError(e)
                RidangoUserTable()
            }

            // Credentials arrive encoded; decode them for editing
            externalAccounts.forEach { value ->
                value.apiUsername = WebUtils.base64Decode(value.apiUsername)
                value.apiPassword = WebUtils.base64Decode(value.apiPassword)
            }

            // Fields for types missing from the list keep their empty text and false enabled flag.
            findAccount(ExternalAccountType.litTimeTracker, externalAccounts)?.let { value ->
                litTimeTrackerUsername.value = TextFieldValue(value.apiUsername ?: "")
                litTimeTrackerPassword.value = TextFieldValue(value.apiPassword ?: "")
                litTimeTrackerEnabled.value = value.enabled
            }

            findAccount(ExternalAccountType.ridangoHr, externalAccounts)?.let { value ->
                ridangoHrUsername.value = TextFieldValue(value.apiUsername ?: "")
                ridangoHrPassword.value = TextFieldValue(value.apiPassword ?: "")
                ridangoHrEnabled.value = value.enabled
            }

            findAccount(ExternalAccountType.jira, externalAccounts)?.let { value ->
                jiraUsername.value = TextFieldValue(value.apiUsername ?: "")
                jiraPassword.value = TextFieldValue(value.apiPassword ?: "")
                jiraEnabled.value = value.enabled
            }

            // Published only after decoding, so the stored accounts hold plain credentials and are
            // the same objects buildAccount later edits.
            mutableState.update {
                it.copy(
                    user = user,
                    projects = projects,
                    tasks = tasks,
                    externalAccounts = externalAccounts
                )
            }
        }
    }

    private fun buildAccount(type: ExternalAccountType, username: MutableState<TextFieldValue>, password: MutableState<TextFieldValue>, enabled: MutableState<Boolean>): RidangoUserExternalAccountTable {
        // An already loaded account is reused and updated in place, keeping its other fields;
        // otherwise a new one is created with only the type name set.
        val account = findAccount(type, mutableState.value.externalAccounts) ?: RidangoUserExternalAccountTable(type = RidangoExternalAccountTypeLookup(name = type.name))

        account.apiUsername = username.value.text
        account.apiPassword = password.value.text
        account.enabled = enabled.value

        return account
    }
    
    fun saveSettings() {
        setLoading(true)

        // Built before launching, so the request carries the field values from the moment of the
        // call.
        val litTimeTrackerAccount = buildAccount(ExternalAccountType.litTimeTracker, litTimeTrackerUsername, litTimeTrackerPassword, litTimeTrackerEnabled)
        val ridangoHrAccount = buildAccount(ExternalAccountType.ridangoHr, ridangoHrUsername, ridangoHrPassword, ridangoHrEnabled)
        val jiraAccount = buildAccount(ExternalAccountType.jira, jiraUsername, jiraPassword, jiraEnabled)

        // All three accounts are always sent, including disabled ones with empty credentials.
        val externalAccounts = arrayListOf(
            encodeCredentials(litTimeTrackerAccount),
            encodeCredentials(ridangoHrAccount),
            encodeCredentials(jiraAccount)
        )

        // Changes the user object held in the state directly instead of copying it, so no new
        // state is emitted. For example, a selected SelectableItem wrapping a RidangoProjectTable
        // with id 5 stores RidangoProjectLookup(5), and no selection stores id 0.
        mutableState.value.user.apply {
            this.defaultProject = RidangoProjectLookup(((this@SettingsViewModel.defaultProject.selected as? SelectableItem)?.item as? RidangoProjectTable)?.id ?: 0)
            this.defaultTask = RidangoTaskLookup(((this@SettingsViewModel.defaultTask.selected as? SelectableItem)?.item as? RidangoTaskTable)?.id ?: 0)
        }

        viewModelScope.launch {
            try {
                // A failure here only logs and shows an error; the settings save below still runs.
                RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionSaveUserExternalAccount(externalAccounts)
            }
            catch (e: Exception) {
                session.logger.logError(e)
                session.showError()
            }

            try {
                // settings that never loaded are not sent over the stored ones
                if (mutableState.value.user.id == 0L) throw Exception("The user settings have not been loaded")
                RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionSaveUserSettings(mutableState.value.user)
                session.showStatus(session.translate("User settings has been saved. Check logs for details."))
            }
            catch (e: Exception) {
                session.logger.logError(e)
                session.showError()
            }

            // Keeps the dialog visible for a second before hiding it.
            delay(1000)
            setLoading(false)
        }
    }

    fun sendBambooHrCode() {
        val email = ridangoHrUsername.value.text

        // An empty field stops here with a translated message and sends no request.
        if (email.isEmpty()) {
            session.showStatus(session.translate("Please enter Bamboo HR email"))
            return
        }

        saving.value = true
        // Only the email is sent with the request.
        val account = RidangoUserExternalAccountTable(apiUsername = email)

        viewModelScope.launch {
            try {
                RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionSendBambooHrConfirmationCode(account)
            }
            catch (e: Exception) {
                session.logger.logError(e)
            }
        }
    }

    fun logout() {
        session.showStatus(session.appViewModel.appState.userData.user?.email + session.translate(" has been logged out"))
        // Keeps only the email, taken from the stored data or else from its user, so the login
        // screen can reuse it while the rest of the user data is dropped.
        session.appViewModel.appState.userData = RidangoUserApiKeyTable(email = session.appViewModel.appState.userData.email ?: session.appViewModel.appState.userData.user?.email)
        // Saved before navigating, so the reduced user data replaces what was stored.
        session.settings.saveUserData(session.appViewModel.appState.userData)
        session.navigator.navigate(LoginScreen())
    }

    fun loadAccountLogs(type: ExternalAccountType): RidangoUserExternalAccountTable? {
        // Returns the matching account at once while the logs load in the background. The log
        // appears later in ridangoExternalAccountLog, and a null response leaves the previous log
        // in place. It returns null if no account of that type has been loaded.
        findAccount(type, mutableState.value.externalAccounts)?.let { account ->
            viewModelScope.launch {
                try {
                    RidangoWorkTimeService(session.createWebService()).ridangoWorkTimeActionGetExternalAccountLogs(account)?.let { log ->
                        mutableState.update {it.copy(ridangoExternalAccountLog = log)}
                    }
                }
                catch (e: Exception) {
                    session.logger.logError(e)
                }
            }

            return account
        }

        return null
    }
}
