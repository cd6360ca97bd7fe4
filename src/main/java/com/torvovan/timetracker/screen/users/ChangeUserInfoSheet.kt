/*
 * Edits the selected user's e-mail and password in two view model text states. On Save, it sends a
 * copy of that user with both values replaced through the admin change request. It then closes the
 * dialog and reloads the user list.
 */
package com.torvovan.timetracker.screen.users

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.lifecycle.viewModelScope
import com.torvovan.timetracker.Logger
import com.torvovan.timetracker.createHttpClient
import com.torvovan.timetracker.ui.components.renderButton
import com.torvovan.timetracker.ui.timer.textField
import kotlinx.coroutines.launch
import webservice.client.service.RidangoWorkTimeService

// The "Change user info" sheet: the selected user's new e-mail and password
internal class ChangeUserInfoSheet(
    private val screen: UserListScreen,
    private val state: State<UsersOverviewUiState>,
) : @Composable (ColumnScope) -> Unit {
    @Composable
    override fun invoke(scope: ColumnScope) {
        val model = screen.viewModel
        textField(screen.screenContext.translate("Change user info"))
        // Both fields read and write the view model's TextFieldValue states, so the entered text
        // outlives recomposition; the password is masked on screen only.
        OutlinedTextField(
            value = model.emailState.value,
            onValueChange = { model.emailState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { textField(screen.screenContext.translate("Email")) },
            singleLine = true,
        )
        OutlinedTextField(
            value = model.passwordState.value,
            onValueChange = { model.passwordState.value = it },
            modifier = Modifier.fillMaxWidth(),
            label = { textField(screen.screenContext.translate("Password")) },
            visualTransformation = PasswordVisualTransformation(),
            singleLine = true,
        )
        // The request runs in the view model's scope, so it continues after the click handler
        // returns.
        renderButton(screen.screenContext.translate("Save")) {
            // Changes the selected user's e-mail and password, then closes the sheet
            model.viewModelScope.launch {
                try {
                    // The user is read when the request runs, not when the button was drawn; with
                    // no selected user, nothing is sent.
                    val user = state.value.selectedUser
                    if (user != null) {
                        // A new HTTP client and a new service are built for each save.
                        RidangoWorkTimeService(model.session.createHttpClient())
                            .ridangoWorkTimeActionAdminChangeUserEmailPassword(
                                user.copy(email = model.emailState.value.text, password = model.passwordState.value.text)
                            )
                    }
                } catch (e: Exception) {
                    // A failure is reported to the session and logged, and the code below still
                    // runs.
                    model.session.onRequestFailed()
                    Logger.error(e)
                }
                // This runs after success, failure or no user alike: the dialog closes and the
                // list is reloaded every time.
                model.showUserDialog(false)
                model.loadUsers()
            }
        }
    }
}
