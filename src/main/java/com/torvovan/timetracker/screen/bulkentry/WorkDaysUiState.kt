/*
 * Holds the work days screen state as one immutable value; the defaults give a not-yet-loaded
 * screen with empty lists, zero difference, empty report strings and every dialog or picker flag
 * false.
 */
package com.torvovan.timetracker.screen.bulkentry

import webservice.client.service.RidangoProjectTable
import webservice.client.service.RidangoTaskTable
import webservice.client.service.RidangoWorkTimeTable

/**
 * As a data class, the state is changed by copy(), which yields a new whole value.
 */
data class WorkDaysUiState(
    val workTimeList : List<RidangoWorkTimeTable> = ArrayList(), val workTimeDiff : Long = 0L,
    val loaded : Boolean = false,
    val projects : List<RidangoProjectTable> = ArrayList(), val tasks : List<RidangoTaskTable> = ArrayList(),
    val addWorkTimeDialogVisibility : Boolean = false, val addAccountInfoDialogVisibility : Boolean = false,
    val exportDialogVisibility : Boolean = false,
    val saveWorkTimeInBulkVisibility : Boolean = false, val deleteWorkTimeRowVisibility : Boolean = false,
    val showReportFilePicker : Boolean = false, val reportFilename : String = "", val reportText : String = ""
)
