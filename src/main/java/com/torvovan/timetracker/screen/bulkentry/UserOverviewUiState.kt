package com.torvovan.timetracker.screen.bulkentry

data class UserOverviewUiState(
    val workTimeList : List<WorkTimeListEntity> = ArrayList(), val workTimeDiff : Long = 0L,
    val loaded : Boolean = false,
    val projects : List<RidangoProjectEntity> = ArrayList(), val tasks : List<RidangoTaskEntity> = ArrayList(),
    val addWorkTimeDialogVisibility : Boolean = false, val addAccountInfoDialogVisibility : Boolean = false,
    val exportDialogVisibility : Boolean = false,
    val saveWorkTimeInBulkVisibility : Boolean = false, val deleteWorkTimeRowVisibility : Boolean = false,
    val showReportFilePicker : Boolean = false, val reportFilename : String = "", val reportText : String = ""
)
