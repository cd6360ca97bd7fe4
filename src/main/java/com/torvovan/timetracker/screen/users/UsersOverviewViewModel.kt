/*
 * Holds the user overview screen's state: a StateFlow of UsersOverviewUiState plus two Compose
 * text field states for email and password. Construction immediately runs loadUsers, which fetches
 * the user list in viewModelScope and writes it into the UI state. The three show methods each set
 * one dialog's visibility together with selectedUser, so all dialogs share a single selection.
 * Called with their defaults, they hide the dialog and clear the selection.
 */
package com.torvovan.timetracker.screen.users
import app.ui.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.SheetState
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.di.ServiceLocator
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkTimeService

class UsersOverviewViewModel(val session: AppService = ServiceLocator.getComponent()) : ViewModel() {

    /**
     * Nothing here assigns it, so reading it before the UI sets it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var scaffoldState: SheetState

    private val mutableUiState = MutableStateFlow(UsersOverviewUiState())
    val uiState = mutableUiState.asStateFlow()

    /**
     * Kept outside uiState as Compose state and rewritten by showUserDialog, so each opening
     * starts from the chosen user's values or empty text.
     */
    val emailState = mutableStateOf(TextFieldValue(""))
    val passwordState = mutableStateOf(TextFieldValue(""))
    init {
        loadUsers()
    }

    // Reads the users again from the service (at start and after each change)
    fun loadUsers() {
        viewModelScope.launch {
            var users: List<RidangoUserTable> = arrayListOf()
            try {
                val workTimeService = RidangoWorkTimeService(session.createWebService())
                val request = RidangoUserTable()
                users = workTimeService.ridangoWorkTimeActionAdminGetUsers(
                    request
                )
            } catch (exception: Exception) {
                session.logger.logError(exception)
                session.showError()
                // Leaving here keeps the existing user list instead of replacing it with the empty
                // fallback list.
                return@launch
            }

            // Update the state with the result
            mutableUiState.update {
                // copy changes only the list and leaves dialog flags and selection as they were.
                it.copy(users = users)
            }
        }
    }

    /**
     * collectAsState only works inside composition, hence the annotation.
     */
    @Composable
    fun collectUiState() = uiState.collectAsState()

    fun showUserDialog(visible: Boolean = false, table: RidangoUserTable? = null) {
        mutableUiState.update { it.copy(addUserDialogVisibility = visible, selectedUser = table) }
        // For example, showUserDialog(true, user) fills the user's email; showUserDialog() hides
        // the dialog and resets both fields to "".
        emailState.value = TextFieldValue(table?.email ?: "")
        passwordState.value = TextFieldValue(table?.password ?: "")
    }

    fun showDeleteUserDialog(visible: Boolean = false, table: RidangoUserTable? = null) {
        mutableUiState.update { it.copy(deleteUserDialogVisibility = visible, selectedUser = table) }
    }
    /**
     * Opening this dialog replaces any selectedUser set by the other two dialogs.
     */
    fun showConfirmUserDialog(visible: Boolean = false, table: RidangoUserTable? = null) {
        mutableUiState.update { it.copy(confirmUserDialogVisibility = visible, selectedUser = table) }
    }
}
