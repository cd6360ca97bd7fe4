package com.torvovan.timetracker.screen.settings

import webservice.client.service.RidangoAppBuildTable
import webservice.client.service.RidangoExternalAccountLogTable
import webservice.client.service.RidangoExternalAccountTable
import webservice.client.service.RidangoProjectTable
import webservice.client.service.RidangoProjectTaskTable
import webservice.client.service.RidangoUserTable

data class LocationsUiState(val externalAccounts:MutableList<List<RidangoExternalAccountTable>> = mutableListOf(),
                            val projects:MutableList<List<RidangoProjectTable>> = mutableListOf(),
                            val tasks:MutableList<List<RidangoProjectTaskTable>> = mutableListOf(),
                            val user:RidangoUserTable=RidangoUserTable(),
                            val saveSettingsInfoDialogVisibility:Boolean=false,
                            val ridangoExternalAccountLog: RidangoExternalAccountLogTable = RidangoExternalAccountLogTable(),
                            val appVersionPopupVisibility:Boolean = false,

                            val lastAppBuild:RidangoAppBuildTable = RidangoAppBuildTable(),
                            val currentAppBuild:RidangoAppBuildTable = RidangoAppBuildTable()
                   )
