/*
 * Keeps the work-task screen state in one StateFlow and calls a remote work-time service from
 * coroutines in the view model scope. The task list loads on creation. When the list comes back
 * empty, a throttled refresh of today's issues is requested, and that refresh reloads the list
 * after it succeeds. Publishing takes two steps: preparePublish stores the chosen date, opens the
 * confirm dialog and fetches that date's tasks, then publishWork sends the stored date. Play/pause
 * and time edits write the server's answer back into the FormState passed in.
 */
package com.torvovan.timetracker.screen.issues

import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.screen.gradient.FormState
import com.torvovan.timetracker.screen.routes.WorkDaysRoute
import com.torvovan.timetracker.time.DateTimeConverter
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Clock
import webservice.client.service.DateTime
import webservice.client.service.RidangoWorkJiraTable
import webservice.client.service.RidangoWorkTimeService

class WorkTimeViewModel(
    val app: AppService = ServiceLocator.getComponent() ,
): ViewModel() {
    /**
     * Internal visibility lets other code in the same module update the state directly, while the
     * UI reads it through collectState.
     */
    internal val mutableState = MutableStateFlow(TasksUiState())
    private val state: StateFlow<TasksUiState> = mutableState.asStateFlow()
    @Composable fun collectState() = state.collectAsState()

    init {
        loadJiraWork()
    }

    fun loadJiraWork(){
        viewModelScope.launch {
            var tasks: List<RidangoWorkJiraTable> = arrayListOf()
            try {
                tasks = RidangoWorkTimeService(app.createWebService(false)).ridangoWorkTimeActionGetUserWorkJiraList(
                    RidangoWorkJiraTable(),
                )
            }catch (ex:Exception){
                app.logger.logError(ex)
                // On failure the app is reset and the coroutine returns, so the list stays
                // unchanged and the empty-list refresh below is not triggered by an error.
                app.reset()
                return@launch
            }
            mutableState.update { it.copy(workTasks = tasks) }
            // An empty list calls refreshTodayIssues, which calls this method again on success;
            // the hourly throttle there stops this from looping while the server keeps returning
            // nothing.
            if(tasks.isEmpty()) {
                refreshTodayIssues()
            }
        }
    }

    fun toggleWorkState(formState:FormState, play: Boolean){
        viewModelScope.launch {
            try {
                // Tasks without a positive id are never sent to the server.
                if (formState.workTable.id <= 0) return@launch
                if(play) {
                    RidangoWorkTimeService(app.createWebService())
                        .ridangoWorkTimeActionWorkIssueToPlayState(formState.workTable)?.let {
                            formState.workTable = it
                        }
                }else {
                    RidangoWorkTimeService(app.createWebService())
                        .ridangoWorkTimeActionWorkIssueToPauseState(formState.workTable)?.let {
                            formState.workTable =  it
                        }
                }


            } catch (ex: Exception) {
                app.logger.logError(ex)
            }
        }
    }

    fun setPublishDialogVisible(value: Boolean){
        mutableState.update { it.copy(confirmTaskPublishDialogVisibility = false) }
    }

    fun publishWork(){
        viewModelScope.launch {
            try {
                RidangoWorkTimeService(app.createWebService()).ridangoWorkTimeActionPublishUserWorkToJira(
                    RidangoWorkJiraTable(
                        dateTime = mutableState.value.selectedDateTimeForPublish
                    )
                )
            }catch (ex: Exception){
                app.logger.logError(ex)
                // Only an error message containing this text opens the work-days route; any other
                // failure is only logged.
                ex.message?.let { msg -> if(msg.contains("need to add work day data")){
                    app.navigator.addRoute(WorkDaysRoute(true))
                }}
            }
        }
        // This runs right after the launch, so the dialog closes before the publish request
        // completes.
        mutableState.update { it.copy(confirmTaskPublishDialogVisibility = false) }
    }

    fun preparePublish(refresh:Boolean, time: DateTime) {
        viewModelScope.launch {
            var tasks: List<RidangoWorkJiraTable> = arrayListOf()
            try {
                 tasks = RidangoWorkTimeService(app.createWebService())
                    .ridangoWorkTimeActionGetUserWorkJiraList(RidangoWorkJiraTable(
                        dateTime = time
                    ))
           }catch (ex: Exception){
               // Unlike loadJiraWork, there is no return here, so after a failure and reset
               // confirmWorkTasks is still set to the empty list.
               app.logger.logError(ex)
               app.reset()
            }
            mutableState.update { it.copy(confirmWorkTasks=tasks) }
        }
        // This runs before the fetch finishes, so the dialog opens showing the previous
        // confirmWorkTasks until the fetch result replaces them.
        mutableState.update { it.copy(selectedDateTimeForPublish = time, confirmTaskPublishDialogVisibility = true) }
    }

    fun refreshTodayIssues(){
        val currentMoment = Clock.System.now().epochSeconds
        // refresh at most once per hour
        if(currentMoment - mutableState.value.lastTasksUpdateTime > 3600){
            app.logMessage(app.translate("Updating today Jira tasks ..."))
            // The timestamp is stored before the request, so a failed refresh still blocks retries
            // for the next hour.
            mutableState.update { it.copy(lastTasksUpdateTime = currentMoment) }
           viewModelScope.launch {
               try {
                   RidangoWorkTimeService(app.createWebService())
                       .ridangoWorkTimeActionRefreshUserJiraIssuesForToday()
                   loadJiraWork()
               }catch (ex: Exception){
                   app.logger.logError(ex)
               }
           }
        }

    }

    fun updateWorkSeconds(formState :FormState, task: RidangoWorkJiraTable, value: String) {
        // The task object is changed in place before the request, so it keeps the parsed value
        // even if the server call fails.
        task.workSeconds = DateTimeConverter.parseTimeSeconds(value)
        viewModelScope.launch{
            try {
                val updated = RidangoWorkTimeService(app.createWebService())
                    .ridangoWorkTimeActionWorkIssueSetWorkSeconds(task)
                // The elapsed seconds come from the server's returned copy, not from the parsed
                // input.
                updated?.let {  formState.elapsedSeconds = it.workSeconds.toLong() }
                println(updated)
                app.logMessage(app.translate("Task time updated"))
                // Reloading makes the list show the values the server stored.
                loadJiraWork()
            }catch (ex:Exception){
                app.logger.logError(ex)
            }
        }

    }
}
