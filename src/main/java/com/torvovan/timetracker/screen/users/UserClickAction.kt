/*
 * A click action that passes its row's user table to the given callback.
 */
package com.torvovan.timetracker.screen.users

import webservice.client.service.RidangoUserTable

internal class UserClickAction(private val onUserClick: (RidangoUserTable) -> Unit, private val table: RidangoUserTable) : () -> Unit {
    override fun invoke() {
        onUserClick(table)
    }
}
