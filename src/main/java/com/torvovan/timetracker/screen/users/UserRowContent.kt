package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composer
import com.torvovan.timetracker.ui.components.renderButton
import com.torvovan.timetracker.ui.composeWith
import webservice.client.service.RidangoUserTable

// A user row's content: an unconfirmed user gets the button that opens the confirm dialog
internal class UserRowContent(
    private val table: RidangoUserTable,
    private val screen: UserListScreen,
) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(selected: Boolean, composer: Composer, changed: Int) {
        // Only users with no confirmedDateTime get a button; confirmed users' rows stay empty.
        if (table.confirmedDateTime == null) {
            composeWith(composer) {
                renderButton(screen.screenContext.translate("Confirm user"), ShowConfirmUserDialogAction(screen, table))
            }
        }
    }
}
