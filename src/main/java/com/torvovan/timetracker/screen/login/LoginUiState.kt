/*
 * Holds the login screen's state as one immutable value: flags for which popup shows, the user's
 * API key record, and current and last app build records with an update visibility flag.
 */
package com.torvovan.timetracker.screen.login

import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoUserApiKeyTable

/**
 * Every field has a default, so LoginUiState() starts with all popups hidden; as all fields are
 * val, changes need copy().
 */
data class LoginUiState(val showCreateAccountConfirmationPopup: Boolean = false,
                            val showForgottenPasswordPopup: Boolean = false,
                            val showResetPasswordPopup: Boolean = false,
                            val showCreateAccountConfirmationCodePopup: Boolean = false,
                            val userData: RidangoUserApiKeyTable = RidangoUserApiKeyTable(),
                            val appUpdateVisibility: Boolean = false,
                            val lastAppBuild: RidangoAppBuildTable = RidangoAppBuildTable(),
                            val currentAppBuild: RidangoAppBuildTable = RidangoAppBuildTable())
