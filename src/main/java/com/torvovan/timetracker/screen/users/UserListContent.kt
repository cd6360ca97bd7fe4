/*
 * Builds the user list as a composable lambda. On each run it reads the current users state, keeps
 * the entries that match the search text, and hands them with a remembered callback to the
 * screen's list renderer.
 */
package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.text.input.TextFieldValue
import com.torvovan.timetracker.ui.composeWith
import webservice.client.service.RidangoUserTable

internal class UserListContent(
    private val screen: UserListScreen,
    private val usersState: State<UsersOverviewUiState>,
    private val searchQuery: MutableState<TextFieldValue>
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, i: Int) {
        // The body is skipped only when the change bits signal no change and the composer permits
        // skipping.
        if ((i and 3 != 2) || !composer.skipping) {
            val uiState = usersState.value
            // An empty query keeps every user; otherwise emails match case-insensitively, and
            // users with a null email are dropped.
            val users = uiState.users.filter {
                searchQuery.value.text.isEmpty() || it.email?.contains(searchQuery.value.text, ignoreCase = true) == true
            }

            composer.startReplaceableGroup(1034230505)
            var rememberedValue: Any? = composer.rememberedValue()

            // The callback is created on first composition and reused afterwards, so the renderer
            // gets the same instance; it ignores its argument.
            if (rememberedValue === Composer.Companion.Empty) {
                rememberedValue = object : Function1<RidangoUserTable, Unit> {
                    override fun invoke(table: RidangoUserTable) {}
                }

                composer.updateRememberedValue(rememberedValue)
            }
            val showAction = rememberedValue as (RidangoUserTable) -> Unit
            composer.endReplaceableGroup()

            composeWith(composer) { screen.renderUserList(users, showAction) }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
