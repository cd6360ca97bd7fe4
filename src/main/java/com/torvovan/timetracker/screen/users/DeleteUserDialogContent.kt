/*
 * Draws the delete-user question: the translated "Delete user", a space, the selected user's
 * e-mail or nothing, and "?".
 */
package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.textField

// The "Delete user" dialog's text: the selected user's e-mail
internal class DeleteUserDialogContent(
    private val screen: UserListScreen,
    private val state: State<UsersOverviewUiState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Composes unless the low two bits of changed are 2 and the composer is skipping; in that
        // case the previous text is kept.
        if ((changed and 3) != 2 || !composer.skipping) {
            composeWith(composer) {
                textField(screen.screenContext.translate("Delete user") + " " + (state.value.selectedUser?.email ?: "") + "?")
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
