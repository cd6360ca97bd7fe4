package com.torvovan.timetracker.screen.users

import app.ui.*
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aV
import b.c.b.e.LazyColumn
import b.c.b.e.items
import app.ui.ModalBottomSheet
import app.ui.rememberModalBottomSheetState
import b.c.e.Composable
import b.c.f.Modifier
import b.c.f.t.dp
import b.e.b.a.viewModel
import b.e.viewModelScope
import com.torvovan.timetracker.Logger
import com.torvovan.timetracker.common.layout.Scaffold
import com.torvovan.timetracker.createHttpClient
import com.torvovan.timetracker.screen.BaseScreen
import com.torvovan.timetracker.screen.card.TrackerScreen
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.ButtonStyle
import com.torvovan.timetracker.ui.ColumnConfirmDialog
import kotlinx.coroutines.launch
import webservice.client.service.RidangoUserTable
import webservice.client.service.RidangoWorkTimeService

class UserListScreen : BaseScreen() {
    internal lateinit var viewModel: UsersOverviewViewModel

    @Composable
    override fun renderScreen() {
        viewModel = viewModel { UsersOverviewViewModel() }

        setSession(viewModel.session)

        val state = viewModel.collectUiState()

        screenContext.setTitle(screenContext.translate("Users"))

        Scaffold(
            false,
            modifier = aV.a(Modifier, 0.0f, 1),
            content = D2Closure2(this, state)
        )
    }

    @Composable
    fun renderActionBar() {
        val s = viewModel.collectUiState()

        viewModel.scaffoldState = rememberModalBottomSheetState()

        if ((s.value as UsersOverviewUiState).addUserDialogVisibility) {
            ModalBottomSheet(
                sheetState = viewModel.scaffoldState,
                containerColor = ThemeManager.defaultTypography.dialogBackgroundColor.color,
                onDismissRequest = { viewModel.showUserDialog(false) },
                dragHandle = {},
                content = { D2Closure(this@UserListScreen, s)(this) }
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
                            val user = (model.uiState.value as UsersOverviewUiState).selectedUser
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
                content = D2Closure3(this, uiState)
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
                content = D2Closure4(this, uiState)
            )
        }

        LazyColumn {
            items(ridangoUserTables) { table ->
                val actions = arrayOfNulls<ActionItem>(3)
                actions[0] = ActionItem(
                    icon = c.a.b.b.k.a(c.a.b.d_2.a(c.a.b_2.a)),
                    text = table.email ?: (screenContext.translate("User") + " " + table.id),
                    action = {}
                )

                actions[1] = ActionItem(
                    icon = c.a.b.b.o.a(c.a.b.d_2.a(c.a.b_2.a)),
                    text = screenContext.translate("Change user info"),
                    action = ShowUserDialogAction(this@UserListScreen, table)
                )

                actions[2] = ActionItem(
                    icon = c.a.b.b.s.a(c.a.b.d_2.a(c.a.b_2.a)),
                    text = screenContext.translate("Delete user"),
                    action = D2Closure10(this@UserListScreen, table)
                )

                val items = arrayListOf(*actions)

                TrackerScreen(
                    null,
                    0,
                    true,
                    leadingContent = { _, _ -> },
                    avatarSize = if (table.confirmedDateTime == null)
                        80.dp else 50.dp,
                    selected = false,
                    secondaryText = table.email,
                    subtitle = null,
                    content = D2Closure5(table, this@UserListScreen),
                    description = "",
                    progress = null,
                    actionBarContent = D2Closure6(items),
                    onClick = D2Closure7(onUserClick, table)
                )
            }
        }
    }
}
