/*
 * Composes the users screen body: a search field, the action bar and the user list. The field and
 * the list share one remembered query state.
 */
package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.text.input.TextFieldValue
import com.torvovan.timetracker.ui.components.SearchField
import com.torvovan.timetracker.ui.composeWith

// The users screen's body: the e-mail search field, the change-user sheet and the filtered list
internal class UserListScreenContent(
    private val screen: UserListScreen,
    private val state: State<UsersOverviewUiState>,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Redraws unless the low two bits of changed are 2 and the composer is skipping.
        if ((changed and 3) != 2 || !composer.skipping) {
            composeWith(composer) {
                // Remembered, so the query survives recompositions and starts empty; the list
                // reads the same state to filter.
                val searchQuery = remember { mutableStateOf(TextFieldValue("")) }
                // Each edit replaces the whole TextFieldValue with one built from the new text.
                SearchField(searchQuery.value.text, screen.screenContext.translate("Search"), { searchQuery.value = TextFieldValue(it) })
                screen.renderActionBar()
                UserListContent(screen, state, searchQuery).invoke(currentComposer, 0)
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
