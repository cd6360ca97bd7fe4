/*
 * Holds the task screen's state as an immutable data class: the listed work tasks, the date chosen
 * for publishing, and whether the publish-confirmation dialog shows, with its tasks.
 */
package com.torvovan.timetracker.screen.issues

import webservice.client.service.DateTime
import webservice.client.service.RidangoWorkJiraTable

data class TasksUiState(
    val workTasks: List<RidangoWorkJiraTable> = ArrayList(),
    val selectedDateTimeForPublish: DateTime = DateTime(),
    val confirmTaskPublishDialogVisibility: Boolean = false,
    val confirmWorkTasks: List<RidangoWorkJiraTable> = ArrayList(),
    val lastTasksUpdateTime: Long = 0,
)
