package com.torvovan.timetracker.screen.issues

import com.torvovan.timetracker.screen.gradient.FormState
import webservice.client.service.DateTime

data class TasksUiState(
    val workTasks: List<FormState> = ArrayList(),
    val selectedDateTimeForPublish: DateTime = DateTime(),
    val confirmTaskPublishDialogVisibility: Boolean = false,
    val confirmWorkTasks: List<FormState> = ArrayList(),
    val lastTasksUpdateTime: Long = 0,
)
