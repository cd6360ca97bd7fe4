/*
 * Draws a user row's action menu from the non-null items.
 */
package com.torvovan.timetracker.screen.users

import androidx.compose.runtime.Composer
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.components.ActionButtonRow

// A user row's action bar: the actions' "more" menu
internal class UserRowActionBar(private val items: List<ActionItem?>) : (Boolean, Composer, Int) -> Unit {
    override fun invoke(selected: Boolean, composer: Composer, changed: Int) {
        // Null items are dropped, and selected and changed are ignored; defaults 2 is bit 1, the
        // position of the null function argument.
        ActionButtonRow(items.filterNotNull(), null, composer, 0, 2)
    }
}
