package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import webservice.client.service.RidangoUserTable

internal class UserListContent(
    private val screen: UserListScreen,
    private val usersState: State<UsersOverviewUiState>,
    private val searchQuery: MutableState<TextFieldValue>
) : @Composable (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        if ((i and 3 != 2) || !composer.skipping) {
            val uiState = UserListScreen.getUiState(usersState)
            val users = uiState.users.filter {
                searchText(searchQuery).isEmpty() || it.email?.contains(searchText(searchQuery), ignoreCase = true) == true
            }

            composer.startReplaceableGroup(1034230505)
            var rememberedValue: Any? = composer.rememberedValue()

            if (rememberedValue === Composer.Companion.Empty) {
                rememberedValue = object : Function1<RidangoUserTable, Unit> {
                    override fun invoke(table: RidangoUserTable) {}
                }

                composer.updateRememberedValue(rememberedValue)
            }
            val showAction = rememberedValue as (RidangoUserTable) -> Unit
            composer.endReplaceableGroup()

            screen.renderUserList(users, showAction, composer, 48)
        } else {
            composer.skipToGroupEnd()
        }
    }
}
