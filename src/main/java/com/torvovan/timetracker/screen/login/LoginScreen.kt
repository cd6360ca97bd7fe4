/*
 * Renders the login page and runs the account flows that start from it: creating an account,
 * confirming it with an emailed code, and resetting a forgotten password. Content binds the screen
 * to a LoginViewModel and sets the shared app context and title. It then composes the form, four
 * dialogs, the update check and the message host. Each dialog composes only while its flag in the
 * view model's UI state is set. Its button handlers launch a service call in the view model's
 * scope, then toggle the flags that open the next dialog or close the current one. Any exception
 * thrown inside these calls shows a generic error and is logged.
 */
package com.torvovan.timetracker.screen.login
import b.c.b.d.*

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import b.c.b.d.aV
import com.torvovan.timetracker.common.LoadingDialog
import com.torvovan.timetracker.common.StringCodec
import com.torvovan.timetracker.logError
import com.torvovan.timetracker.screen.BaseScreen
import com.torvovan.timetracker.ui.ActionHost
import com.torvovan.timetracker.ui.ButtonStyle
import com.torvovan.timetracker.ui.widgets.TimerCard
import com.torvovan.timetracker.ui2.SnackbarLambdas
import com.torvovan.timetracker.ui2.layout.ContentColumn
import kotlinx.coroutines.launch
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkTimeService

class LoginScreen : BaseScreen() {

	/**
	 * Assigned on every composition of Content; the private composables and click handlers below
	 * read it, so they rely on Content having run first.
	 */
	internal lateinit var viewModel: LoginViewModel

	@Composable
	override fun Content() {
		// The viewModel call returns the same instance for this owner across recompositions, so
		// the initializer runs only when no instance exists yet.
		val viewModel: LoginViewModel =
			viewModel(initializer = { LoginViewModel() })
		this.viewModel = viewModel
		// appContext is inherited from BaseScreen and is replaced with the view model's app before
		// translate and setTitle use it.
		appContext = viewModel.app
		viewModel.observeUiState()
		appContext.setTitle(appContext.translate("Login"))

		// Remembered so the flag survives recomposition; once an action sets it, LoadingDialog is
		// composed on each later pass.
		val showLoadingDialog = remember { mutableStateOf(false) }
		if (showLoadingDialog.value) {
			LoadingDialog.Show()
		}

		// any action from the host switches the loading dialog on
		ActionHost(onAction = { showLoadingDialog.value = true })

		ContentColumn(content = LoginForm(this))

		// Every dialog composable is called on each pass and decides for itself, from the UI
		// state, whether to draw anything.
		CreateAccountDialog()
		ConfirmAccountDialog()
		ResetPasswordDialog()
		ConfirmDialog()
		Effects()
		Messages()
	}

	// the login page has no menu shell: the app's messages show here
	@Composable
	private fun Messages() {
		val hostState = remember { SnackbarHostState() }
		val scope = rememberCoroutineScope()
		// Keyed on Unit, this runs once each time the screen enters composition and hands the app
		// this screen's snackbar host and a scope tied to it.
		LaunchedEffect(Unit) {
			appContext.setHostState(hostState)
			appContext.setCoroutineScope(scope)
		}
		Box(Modifier.fillMaxSize(), contentAlignment = Alignment.BottomCenter) {
			SnackbarHost(hostState) { SnackbarLambdas.statusLabel(it, currentComposer, 0) }
		}
	}

	@Composable
	private fun Effects() {
		val uiState = viewModel.observeUiState()
		// The check is launched in viewModelScope, not in the effect's own scope, so it is not
		// cancelled when this composable leaves composition.
		LaunchedEffect(Unit) {
			val loginViewModel = viewModel
			loginViewModel.viewModelScope.launch(block = CheckAppUpdate(loginViewModel))
		}

		// The update dialog stays up for as long as appUpdateVisibility is true in the UI state.
		if (uiState.value.appUpdateVisibility) {
			UpdateDialog()
		}
	}

	@Composable
	private fun UpdateDialog() {
		val uiState = viewModel.observeUiState()
		// The right button starts the update through LoginViewModel.startUpdate; the left button
		// only hides the dialog through the view model.
		TimerCard(
			modifier = aV.a(Modifier, 500.dp),
			textLeftButton = appContext.translate("Update"),
			onRightButtonClick = { LoginViewModel.startUpdate() },
			onLeftButtonClick = { viewModel.setUpdateDialogVisible(false) },
			content = AppUpdateDialogContent(this, uiState)
		)
	}

	@Composable
	private fun CreateAccountDialog() {
		val uiState = viewModel.observeUiState()
		// Read on each recomposition so the dialog shows the same normalized address that
		// submitCreateAccount later sends.
		val email = viewModel.getNormalizedEmail()
		if (uiState.value.showCreateAccountConfirmationPopup) {
			TimerCard(
					textLeftButton = appContext.translate("Create"),
					textRightButton = appContext.translate("Cancel"),
					buttonStyle = ButtonStyle.classic,
					onRightButtonClick = { submitCreateAccount() },
					onLeftButtonClick = { viewModel.setCreateAccountDialogVisible(false) },
					enableRightButton = false,
					content = CreateAccountDialogContent(this, email)
				)
		}
	}

	@Composable
	private fun ResetPasswordDialog() {
		val uiState = viewModel.observeUiState()
		val resetEmail = viewModel.getNormalizedEmail()

		if (uiState.value.showForgottenPasswordPopup) {
			TimerCard(
				textLeftButton = appContext.translate("Reset password"),
				textRightButton = appContext.translate("Cancel"),
				buttonStyle = ButtonStyle.classic,
				modifier = aV.a(Modifier, 400.dp),
				onRightButtonClick = { requestPasswordReset() },
				onLeftButtonClick = { viewModel.setResetPasswordDialogVisible(false) },
				enableRightButton = false,
				content = ForgottenPasswordDialogContent(this, resetEmail)
			)
		}
	}

	@Composable
	private fun ConfirmDialog() {
		val uiState = viewModel.observeUiState()
		if (uiState.value.showResetPasswordPopup) {
			TimerCard(
				textLeftButton = appContext.translate("Confirm"),
				textRightButton = appContext.translate("Cancel"),
				buttonStyle = ButtonStyle.classic,
				modifier = aV.a(Modifier, 450.dp),
				onRightButtonClick = { confirmPasswordReset() },
				onLeftButtonClick = { viewModel.setResetConfirmDialogVisible(false) },
				enableRightButton = false,
				content = NewPasswordDialogContent(this)
			)
		}
	}

	@Composable
	private fun ConfirmAccountDialog() {
		val uiState = viewModel.observeUiState()
		if (uiState.value.showCreateAccountConfirmationCodePopup) {
			TimerCard(
				textLeftButton = appContext.translate("Confirm"),
				textRightButton = appContext.translate("Cancel"),
				buttonStyle = ButtonStyle.classic,
				modifier = aV.a(Modifier, 450.dp),
				onRightButtonClick = { confirmAccount() },
				onLeftButtonClick = { viewModel.setConfirmAccountDialogVisible(false) },
				enableRightButton = false,
				content = ConfirmAccountDialogContent(this)
			)
		}
	}

	/**
	 * launch returns at once, so the create dialog is hidden right after the request starts,
	 * before any result arrives; the email and the password pass through StringCodec.encode before
	 * they are sent.
	 */
	private fun submitCreateAccount() {
		val loginViewModel = viewModel
		loginViewModel.viewModelScope.launch {
			try {
				val service = RidangoWorkTimeService(loginViewModel.app.createClient(true))
				val email = StringCodec.encode(loginViewModel.getNormalizedEmail())
				val table = RidangoUserTable(
					email = email,
					password = StringCodec.encode(loginViewModel.getPasswordText())
				)
				val created = service.ridangoWorkTimeActionCreateUserAccount(table)
				// A null result is treated as a rejection; the message names the rules, but this
				// method does not check them before the call.
				if (created == null) {
					loginViewModel.app.showMessage(loginViewModel.app
						.translate("The account was not created. The email must be valid, and the password must contain more than 8 characters."))
				} else {
					loginViewModel.app.showMessage(loginViewModel.app
						.translate("Your account has been created. Before you can log in, it must be confirmed."))
					// Only a non-null result opens the dialog for entering the emailed
					// confirmation code.
					loginViewModel.setConfirmAccountDialogVisible(true)
				}
			} catch (e: Exception) {
				loginViewModel.app.showError()
				logError(e)
			}
		}
		viewModel.setCreateAccountDialogVisible(false)
	}

	private fun requestPasswordReset() {
		val loginViewModel = viewModel
		// The reset-confirm dialog opens before the recovery email is requested and stays open
		// even if the request throws; only the forgotten-password dialog is closed afterwards.
		loginViewModel.setResetConfirmDialogVisible(true)
		loginViewModel.viewModelScope.launch {
			try {
				val service = RidangoWorkTimeService(loginViewModel.app.createClient(true))
				val table = RidangoUserTable(email = loginViewModel.getNormalizedEmail())
				service.ridangoWorkTimeActionPasswordRecoverSendEmail(table)
			} catch (e: Exception) {
				loginViewModel.app.showError()
				logError(e)
			}
		}
		viewModel.setResetPasswordDialogVisible(false)
	}

	/**
	 * The email is sent as is, while the recovery code and the new password are encoded. The
	 * dialog closes only if the call returns without throwing, so after a failure the user can
	 * retry.
	 */
	private fun confirmPasswordReset() {
		val loginViewModel = viewModel
		loginViewModel.viewModelScope.launch {
			try {
				val service = RidangoWorkTimeService(loginViewModel.app.createClient(true))
				val email = loginViewModel.getNormalizedEmail()
				val recoveryCode = StringCodec.encode(loginViewModel.getResetCodeText())
				val newPassword = StringCodec.encode(loginViewModel.getNewPasswordText())
				val table = RidangoUserTable(
					email = email,
					password = newPassword,
					passwordResetConfirmationCode = recoveryCode
				)
				// Goes through the create-account action, with passwordResetConfirmationCode set
				// on the table.
				service.ridangoWorkTimeActionCreateUserAccount(table)
				loginViewModel.setResetConfirmDialogVisible(false)
			} catch (e: Exception) {
				loginViewModel.app.showError()
				logError(e)
			}
		}
	}

	/**
	 * Sends the email and the confirmation code. On success it closes the dialog, shows a message,
	 * and only then calls login on the view model.
	 */
	private fun confirmAccount() {
		val loginViewModel = viewModel
		loginViewModel.viewModelScope.launch {
			try {
				val service = RidangoWorkTimeService(loginViewModel.app.createClient(true))
				val table = RidangoUserTable(
					email = loginViewModel.getNormalizedEmail(),
					emailConfirmationCode = loginViewModel.getConfirmationCodeText()
				)
				service.ridangoWorkTimeActionConfirmAccountEmail(table)
				loginViewModel.setConfirmAccountDialogVisible(false)
				loginViewModel.app.showMessage(loginViewModel.app.translate("Account has been successfully confirmed"))
				loginViewModel.login()
			} catch (e: Exception) {
				loginViewModel.app.showError()
				logError(e)
			}
		}
	}

	// one line of the update dialog: "<label>: <current> (current), <last> (last)"
	internal fun formatVersionLine(label: String, last: String?, current: String?): String {
		// With label "App", current "1.2" and last "1.3" this gives "App: 1.2 (current), 1.3
		// (last)" plus a newline, using the translated words; a null version prints as "null"
		// through string concatenation.
		return label + ": " + current + " (" + appContext.translate("current") + "), " + last + " (" + appContext.translate("last") + ")\n"
	}
}
