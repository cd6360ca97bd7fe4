/*
 * Shows the administrator's list of users, where each row offers an edit action and a delete
 * action, and an optional bottom sheet for editing user info. The screen reads flags from
 * UsersOverviewUiState to decide which dialogs and sheets to compose. renderScreen must run first,
 * because it assigns the lateinit viewModel that renderActionBar and renderUserList read. The
 * delete and confirm dialogs launch a coroutine in viewModelScope that calls the web service for
 * the selected user. Whether or not that call succeeds, the coroutine then hides the dialog and
 * reloads the user list.
 */
package com.torvovan.timetracker.screen.users

import app.ui.*
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.InfoCircle
import compose.icons.fontawesomeicons.solid.PencilAlt
import compose.icons.fontawesomeicons.solid.TrashAlt
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.lifecycle.viewModelScope
import com.torvovan.timetracker.Logger
import com.torvovan.timetracker.common.layout.Scaffold
import com.torvovan.timetracker.createHttpClient
import com.torvovan.timetracker.screen.BaseScreen
import com.torvovan.timetracker.screen.card.ListCard
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.ButtonStyle
import com.torvovan.timetracker.ui.ColumnConfirmDialog
import kotlinx.coroutines.launch
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkTimeService

class UserListScreen : BaseScreen() {
    /**
     * Assigned only in renderScreen. Reading it before that first composition throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: UsersOverviewViewModel

    @Composable
    override fun renderScreen() {
        // The viewModel factory runs only when the owner has no instance yet. Later recompositions
        // get the same instance back, so UI state survives them.
        viewModel = viewModel { UsersOverviewViewModel() }

        setSession(viewModel.session)

        val state = viewModel.collectUiState()

        screenContext.setTitle(screenContext.translate("Users"))

        Scaffold(
            false,
            modifier = Modifier.fillMaxWidth(),
            content = UserListScreenContent(this, state)
        )
    }

    @Composable
    fun renderActionBar() {
        val s = viewModel.collectUiState()

        // remember keeps the same sheet state across recompositions, so storing it again on each
        // pass does not reset it. Code that holds the view model can reach the sheet through this
        // field.
        viewModel.scaffoldState = rememberModalBottomSheetState()

        // The sheet is composed only while the flag is set. Dismissing it clears the flag through
        // showUserDialog(false), which removes the sheet again.
        if ((s.value as UsersOverviewUiState).addUserDialogVisibility) {
            ModalBottomSheet(
                sheetState = viewModel.scaffoldState,
                containerColor = ThemeManager.defaultColors.dialogBackgroundColor.color,
                onDismissRequest = { viewModel.showUserDialog(false) },
                dragHandle = {},
                content = { ChangeUserInfoSheet(this@UserListScreen, s)(this) }
            )
        }
    }

    @Composable
    fun renderUserList(
        ridangoUserTables: List<RidangoUserTable>,
        onUserClick: (RidangoUserTable) -> Unit
    ) {
        val uiState = viewModel.collectUiState()

        if ((uiState.value as UsersOverviewUiState).deleteUserDialogVisibility) {
            ColumnConfirmDialog(
                title = screenContext.translate("Delete"),
                subtitle = screenContext.translate("Cancel"),
                style = ButtonStyle.danger,
                onSave = {
                    // Deletes the selected user account, then closes the dialog
                    val model = viewModel
                    model.viewModelScope.launch {
                        try {
                            // Reads the state at the moment of the click, not the snapshot
                            // captured during composition, so it uses the selection as it is now.
                            val user = (model.uiState.value as UsersOverviewUiState).selectedUser
                            // If no user is selected, no request is sent, but the dialog still
                            // closes and the list still reloads.
                            if (user != null) {
                                RidangoWorkTimeService(model.session.createHttpClient())
                                    .ridangoWorkTimeActionAdminDeleteUserAccount(user)
                            }
                        } catch (e: Exception) {
                            model.session.onRequestFailed()
                            Logger.error(e)
                        }
                        model.showDeleteUserDialog(false)
                        model.loadUsers()
                    }
                },
                onClose = { viewModel.showDeleteUserDialog(false) },
                scrollable = false,
                content = DeleteUserDialogContent(this, uiState)
            )
        }

        if ((uiState.value as UsersOverviewUiState).confirmUserDialogVisibility) {
            ColumnConfirmDialog(
                title = screenContext.translate("Confirm"),
                subtitle = screenContext.translate("Cancel"),
                style = ButtonStyle.classic,
                onSave = {
                    // Confirms the selected user account, then closes the dialog
                    val model = viewModel
                    model.viewModelScope.launch {
                        // Same flow as the delete handler, but it confirms the account instead;
                        // failures are handled the same way.
                        try {
                            val user = (model.uiState.value as UsersOverviewUiState).selectedUser
                            if (user != null) {
                                RidangoWorkTimeService(model.session.createHttpClient())
                                    .ridangoWorkTimeActionAdminConfirmUserAccount(user)
                            }
                        } catch (e: Exception) {
                            model.session.onRequestFailed()
                            Logger.error(e)
                        }
                        model.showConfirmUserDialog(false)
                        model.loadUsers()
                    }
                },
                onClose = { viewModel.showConfirmUserDialog(false) },
                scrollable = false,
                content = ConfirmUserDialogContent(this, uiState)
            )
        }

        LazyColumn {
            items(ridangoUserTables) { table ->
                val actions = arrayOfNulls<ActionItem>(3)
                actions[0] = ActionItem(
                    icon = FontAwesomeIcons.Solid.InfoCircle,
                    text = table.email ?: (screenContext.translate("User") + " " + table.id),
                    action = {}
                )

                actions[1] = ActionItem(
                    icon = FontAwesomeIcons.Solid.PencilAlt,
                    text = screenContext.translate("Change user info"),
                    action = ShowUserDialogAction(this@UserListScreen, table)
                )

                actions[2] = ActionItem(
                    icon = FontAwesomeIcons.Solid.TrashAlt,
                    text = screenContext.translate("Delete user"),
                    action = ShowDeleteUserDialogAction(this@UserListScreen, table)
                )

                // The spread operator copies the three entries into a new ArrayList, whose element
                // type is still nullable.
                val items = arrayListOf(*actions)

                ListCard(
                    null,
                    0,
                    true,
                    leadingContent = { _, _ -> },
                    avatarSize = if (table.confirmedDateTime == null)
                        80.dp else 50.dp,
                    selected = false,
                    secondaryText = table.email,
                    subtitle = null,
                    content = UserRowContent(table, this@UserListScreen),
                    description = "",
                    progress = null,
                    actionBarContent = UserRowActionBar(items),
                    onClick = UserClickAction(onUserClick, table)
                )
            }
        }
    }
}
