/*
 * Bundles the settings screen's data into one value: external accounts, projects, tasks, the user,
 * an external-account log entry, the last and current app builds, and two dialog-visibility flags.
 */
package com.torvovan.timetracker.screen.settings

import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoExternalAccountLogTable
import webservice.client.service.RidangoProjectTable
import webservice.client.service.RidangoTaskTable
import webservice.client.service.RidangoUserExternalAccountTable
import webservice.client.service.RidangoUserTable

/**
 * Every field has a default, so SettingsUiState() starts with empty lists and both flags false;
 * being a data class, it is updated through copy().
 */
data class SettingsUiState(val externalAccounts:List<RidangoUserExternalAccountTable> = mutableListOf(),
                            val projects:List<RidangoProjectTable> = mutableListOf(),
                            val tasks:List<RidangoTaskTable> = mutableListOf(),
                            val user:RidangoUserTable=RidangoUserTable(),
                            val saveSettingsInfoDialogVisibility:Boolean=false,
                            val ridangoExternalAccountLog: RidangoExternalAccountLogTable = RidangoExternalAccountLogTable(),
                            val appVersionPopupVisibility:Boolean = false,

                            val lastAppBuild:RidangoAppBuildTable = RidangoAppBuildTable(),
                            val currentAppBuild:RidangoAppBuildTable = RidangoAppBuildTable()
                   )
