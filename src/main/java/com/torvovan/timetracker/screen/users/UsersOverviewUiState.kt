/*
 * Snapshot of the users screen: the listed users, the selected user and which dialogs show; by
 * default the list is empty and no dialog shows.
 */
package com.torvovan.timetracker.screen.users

import webservice.client.service.RidangoUserTable

data class UsersOverviewUiState(
    val users: List<RidangoUserTable> = arrayListOf(),
    val addUserDialogVisibility: Boolean = false,
    val selectedUser: RidangoUserTable? = null,
    val deleteUserDialogVisibility: Boolean = false,
    val confirmUserDialogVisibility: Boolean = false
    )
