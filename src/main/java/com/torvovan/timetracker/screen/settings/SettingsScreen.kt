/*
 * Builds the settings screen in Compose from a single SettingsViewModel. Content obtains the view
 * model, attaches its base model, observes its state, sets the translated title and lays out the
 * settings content. Dialogs appear when flags in the observed state are set: one for checking
 * accounts and one for the app version popup, which starts a build load. SettingRow keeps its own
 * local state for an account log dialog. The other composables read the lateinit viewModel, so
 * they must run after Content assigns it.
 */
package com.torvovan.timetracker.screen.settings

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel

import com.torvovan.timetracker.Translator
import com.torvovan.timetracker.common.layout.ViewContainer
import com.torvovan.timetracker.screen.BaseScreen
import com.torvovan.timetracker.ui.components.AlertDialogBuilder
import com.torvovan.timetracker.ui.ButtonStyle
import com.torvovan.timetracker.ui.components.defaultSection
import com.torvovan.timetracker.ui.elements.LabelStyle
import com.torvovan.timetracker.ui.common.Title

import kotlinx.coroutines.launch

import webservice.client.service.RidangoUserExternalAccountTable

class SettingsScreen : BaseScreen() {
    /**
     * Lateinit, so any read before Content assigns it throws instead of returning null.
     */
    internal lateinit var viewModel: SettingsViewModel

    @Composable
    override fun Content() {
        // The factory lambda runs only when no view model exists yet for this owner, so
        // recompositions reuse the same instance and its state.
        viewModel = viewModel { SettingsViewModel() }
        attach(viewModel.baseModel())
        val state = viewModel.observeState()
        translator().setTitle(translator().translate("Settings"))

        ViewContainer(content = SettingsContent(this, state))
        // Confirming this dialog does nothing here; cancelling only clears the loading flag.
        if (state.value.saveSettingsInfoDialogVisibility) {
            AlertDialogBuilder(
                style = ButtonStyle.classic,
                onConfirmPress = {},
                onCancelPress = { viewModel.setLoading(false) },
                content = CheckingAccountsDialogContent(this)
            )
        }
        UpdateSection()
    }

    @Composable
    fun UpdateSection() {
        val state = viewModel.observeState()
        if (state.value.appVersionPopupVisibility) {
            // LaunchedEffect(Unit) fires once while the popup stays composed. The work runs in
            // viewModelScope, so closing the popup does not cancel a build load already started.
            LaunchedEffect(Unit) { viewModel.viewModelScope.launch(block = LoadAppBuilds(viewModel)) }
            AlertDialogBuilder(
                modifier = Modifier.width(500.dp),
                confirmButtonText = translator().translate("Update"),
                onConfirmPress = { SettingsViewModel.openSite() },
                onCancelPress = { viewModel.setUpdateDialogVisible(false) },
                content = AppVersionDialogContent(this, state)
            )
        }
    }

    @Composable
    fun SettingRow(
        statusLabel: String, showDialog: MutableState<TextFieldValue>, showAccountDialog: MutableState<TextFieldValue>,
        showDeleteDialog: MutableState<Boolean>,
        accountType: ExternalAccountType, titleText: String,
        thirdHref: String? = null, fourthHref: String? = null,
        firstFieldContent: (@Composable () -> Unit)? = null
    ) {
        val state = viewModel.observeState()
        // Remembered per row, so each row has its own dialog flag and selected account, and both
        // reset when the row leaves composition.
        val isDialogOpen = remember { mutableStateOf(false) }
        val selectedAccount = remember { mutableStateOf(RidangoUserExternalAccountTable()) }
        if (isDialogOpen.value) {
            // Load the stored external account for this type once the dialog opens
            LaunchedEffect(Unit) {
                val account = viewModel.loadAccountLogs(accountType)
                // A null result keeps whatever account is already shown, which is an empty table
                // on the first open.
                if (account != null) {
                    selectedAccount.value = account
                }
            }
            AlertDialogBuilder(
                cancelButtonText = translator().translate("Close"),
                style = ButtonStyle.classic,
                onConfirmPress = {},
                onCancelPress = { isDialogOpen.value = false },
                content = AccountLogsDialogContent(this, selectedAccount, state)
            )
        }
        Title(statusLabel, textType = LabelStyle.h2)
        defaultSection(
            isExpanded = false,
            content = LoginFormContent(
                showDialog, showAccountDialog, titleText, thirdHref, fourthHref, showDeleteDialog,
                firstFieldContent, this, isDialogOpen
            )
        )
        Spacer(Modifier.height(10.dp))
    }

    // No editor for the general user settings exists in the code
    @Composable
    fun GeneralSettings() {
    }

    /**
     * Concatenates one line, so label "Version", current "1.2" and last "1.3" give "Version: 1.2
     * (current), 1.3 (last)" plus a newline, with the translated words. A null version prints as
     * "null".
     */
    internal fun formatVersionLine(label: String, current: String?, last: String?, translator: Translator): String =
        label + ": " + current + " (" + translator.translate("current") + "), " + last + " (" +
            translator.translate("last") + ")\n"
}
