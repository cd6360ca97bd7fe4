/*
 * A click action that opens the delete-user dialog for one row's user table.
 */
package com.torvovan.timetracker.screen.users

import webservice.client.service.RidangoUserTable

internal class ShowDeleteUserDialogAction(private val screen: UserListScreen, private val table: RidangoUserTable) : () -> Unit {
    override fun invoke() {
        screen.viewModel.showDeleteUserDialog(true, table)
    }
}
