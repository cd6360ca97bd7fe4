/*
 * Drives a work-time screen: it fetches the user's entries, projects and tasks from a remote
 * work-time service and keeps them in one immutable UI-state snapshot. It also holds the Compose
 * form fields used to add an entry or export a report. Construction starts loading and prefilling.
 * Save, republish and remove each launch a coroutine, call the service, log any exception and then
 * reload, so the list is refetched after every change. The UI reads state through provideState and
 * toggles dialogs through the set...Visible methods; entry text is parsed back into service
 * date-times only when an entry is built.
 */
@file:OptIn(ExperimentalTime::class, ExperimentalMaterial3Api::class)

package com.torvovan.timetracker.screen.bulkentry

import app.ui.*
import b.c.b.i.b.*
import b.c.e.*

import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import b.c.e.aB
import androidx.compose.runtime.mutableStateOf
import b.c.e.bZ
import androidx.compose.runtime.Composer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.AppViewModel
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.g.DesktopServices
import com.torvovan.timetracker.g.Platform
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.time.DateTimeConverter
import kotlin.time.Clock
import kotlin.time.Duration
import kotlin.time.ExperimentalTime
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.datetime.DatePeriod
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.atTime
import kotlinx.datetime.minus
import kotlinx.datetime.plus
import kotlinx.datetime.toInstant
import kotlinx.datetime.toLocalDateTime
import webservice.client.service.DateTime
import webservice.client.service.RidangoExportReportTable
import webservice.client.service.RidangoExportReportTypeLookup
import webservice.client.service.RidangoProjectTable
import webservice.client.service.RidangoTaskTable
import webservice.client.service.RidangoWorkTimeService
import webservice.client.service.RidangoWorkTimeTable

class TimeSheetViewModel(val context: AppService = ServiceLocator.getComponent()) : ViewModel()
{
    /**
     * Every change in this class goes through update with copy, which retries atomically, so
     * coroutines running loadData and the visibility setters cannot overwrite each other's fields.
     */
    internal val uiState = MutableStateFlow(WorkDaysUiState())
    /**
     * Read-only view of uiState, collected by the composition in provideState.
     */
    private val state = uiState.asStateFlow()
    lateinit var navigator: SheetState
    lateinit var sheetState: SheetState

    // Form state
    val startTime = mutableStateOf(TextFieldState(""))
    val endTime = mutableStateOf(TextFieldState(""))
    val lunchBreakStart = mutableStateOf(TextFieldState(""))
    val lunchBreakDuration = mutableStateOf(TextFieldState(""))
    /**
     * Epoch milliseconds of the entry's day; buildWorkTimeTable converts it with millisToDateTime.
     */
    val date = mutableStateOf(Clock.System.now().toEpochMilliseconds())
    val workLocation = mutableStateOf<String?>(null)
    val publishExpectedWorkTime = mutableStateOf(true)

    // Loading states
    private val isLoading = mutableStateOf(false)
    private val isVisible = mutableStateOf(true)
    private val isReady = mutableStateOf(true)
    private val isExportEnabled = mutableStateOf(true)

    // Export state
    val fromDate = mutableStateOf(Clock.System.now().toEpochMilliseconds())
    val toDate = mutableStateOf(Clock.System.now().toEpochMilliseconds())
    val email = mutableStateOf(TextFieldState(""))
    val savePath = mutableStateOf(TextFieldState(""))
    val reportType = mutableStateOf<String?>(null)
    val reportText = mutableStateOf(TextFieldState(""))

    /**
     * Fixed offset used only for the lunch-end arithmetic. Converting to and from the same zone
     * keeps the wall-clock time, so only the added minutes change it.
     */
    private val timeZone = TimeZone.of("UTC+2")

    /**
     * prefillFields runs here with an empty list and falls back to default times. loadData calls
     * it again after the fetch, so values from the first loaded entry then replace those defaults.
     */
    init {
        loadData()
        prefillFields()
        viewModelScope.launch(block = LoadUserAccounts(this))
    }

    /**
     * Each visibility setter copies the snapshot with one flag changed and leaves the loaded data
     * untouched.
     */
    fun setAddWorkTimeVisible(flag: Boolean) { uiState.update { it.copy(addWorkTimeDialogVisibility = flag) } }

    // Collects the UI state inside a replaceable composition group
    @Composable
    fun provideState(): State<WorkDaysUiState> {
        val composer = currentComposer
        composer.startReplaceGroup(1796811025)
        val result = bF.a(state, null, composer, 0, 1)
        composer.endReplaceGroup()
        return result
    }
    fun setExportSheetVisible(flag: Boolean) { uiState.update { it.copy(exportDialogVisibility = flag) } }

    fun setBulkEntryVisible(flag: Boolean) { uiState.update { it.copy(saveWorkTimeInBulkVisibility = flag) } }

    fun setDeleteDialogVisible(flag: Boolean) { uiState.update { it.copy(deleteWorkTimeRowVisibility = flag) } }

    /**
     * When prefill is false, the reload does not overwrite form fields the user may be editing;
     * the polling path below relies on this.
     */
    fun loadData(prefill: Boolean = true) {
        viewModelScope.launch {
            var workTimes: List<RidangoWorkTimeTable> = emptyList()
            var workTimeDiff = 0L
            var loaded = false
            var projects: List<RidangoProjectTable> = emptyList()
            var tasks: List<RidangoTaskTable> = emptyList()

            // The three fetches are independent. A failure is logged and leaves that list empty,
            // while the others still reach the UI state.
            try {
                val service = RidangoWorkTimeService(context.createWebService())
                val table = RidangoWorkTimeTable()
                workTimes = service.ridangoWorkTimeActionGetUserWorkTimes(table)
                if (workTimes.isNotEmpty()) {
                    // The service is trusted to put the cumulative expected-versus-actual
                    // difference on the first entry; an empty list keeps 0.
                    workTimeDiff = workTimes[0].cumulativeExpectedActualWorkTimeDiffSec
                }
                // Set only after the work-time fetch succeeds; failed project or task fetches do
                // not clear it.
                loaded = true
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }

            try {
                val service = RidangoWorkTimeService(context.createWebService())
                val table = RidangoProjectTable()
                projects = service.ridangoWorkTimeActionGetProjectsList(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }

            try {
                val service = RidangoWorkTimeService(context.createWebService())
                val table = RidangoTaskTable()
                tasks = service.ridangoWorkTimeActionGetTasksList(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }

            uiState.update {
                it.copy(
                    workTimeList = workTimes,
                    workTimeDiff = workTimeDiff,
                    loaded = loaded,
                    projects = projects,
                    tasks = tasks
                )
            }

            if (prefill) prefillFields()

            // Poll again while any entry is still being published
            if (workTimes.any { wt -> wt.publishInProgressDateTime != null }) {
                delay(5000)
                loadData(false)
            }
        }
    }

    /**
     * Stores the file-picker flag, target path and report text in one copy, so the UI sees all
     * three together.
     */
    fun setReportOutput(showFilePicker: Boolean, filename: String, text: String) {
        uiState.update {
            it.copy(
                showReportFilePicker = showFilePicker,
                reportFilename = filename,
                reportText = text
            )
        }
    }

    /**
     * Passes fixed placeholder values to the form states; the break duration "30" is the only one
     * buildWorkTimeTable reads as a number.
     */
    fun fillSampleData() {
        startTime.a(TextFieldState("a"))
        endTime.a(TextFieldState("b"))
        lunchBreakStart.a(TextFieldState("c"))
        lunchBreakDuration.a(TextFieldState("30"))
        workLocation.a("Office")
    }

    /**
     * Derives a previous-month range. For any day in March, prevMonth falls in February, fromDate
     * becomes 1 February, and toDate is 1 March minus one day, which is the last day of February.
     */
    fun prefillFields() {
        val workTimes = uiState.value.workTimeList

        val prevMonth = DateTimeConverter.currentLocalDateTime().date.minus(DatePeriod(months = 1))
        val prevMonthFrom = LocalDate(
            prevMonth.year,
            prevMonth.monthNumber,
            1
        )
        val today = DateTimeConverter.currentLocalDateTime().date
        val prevMonthTo = LocalDate(
            today.year,
            today.monthNumber,
            1
        ).minus(1, DateTimeUnit.DAY)

        // Defaults are 08:00, 16:00 and an 11:00 lunch start on the last day of the previous
        // month.
        var startDT = context.time.toDateTime(prevMonthTo.atTime(LocalTime(8, 0)))
        var endDT = context.time.toDateTime(prevMonthTo.atTime(LocalTime(16, 0)))
        var lunchStartDT = context.time.toDateTime(prevMonthTo.atTime(LocalTime(11, 0)))

        // The first entry's times override the defaults one field at a time; a null field keeps
        // its default.
        if (workTimes.isNotEmpty()) {
            startDT = workTimes.first().start ?: startDT
            endDT = workTimes.first().end ?: endDT
            lunchStartDT = workTimes.first().lunchBreakStart ?: lunchStartDT
        }

        fromDate.a(AppViewModel.toEpochMillis(prevMonthFrom))
        toDate.a(AppViewModel.toEpochMillis(prevMonthTo))
        startTime.a(TextFieldState(context.format.formatDateAndTimePadded(startDT, true)))
        endTime.a(TextFieldState(context.format.formatDateAndTimePadded(endDT, true)))
        lunchBreakStart.a(TextFieldState(context.format.formatDateAndTimePadded(lunchStartDT, true)))
        lunchBreakDuration.a(TextFieldState("30"))
        workLocation.a("Office")
    }

    /**
     * Reads the text held by the given form state and parses it with context.time; the result is
     * nullable.
     */
    private fun parseDateTime(input: aB): DateTime? {
        return context.time.parseDateTime((input.b() as TextFieldState).d().toString())
    }

    /**
     * Lunch end is lunch start plus the typed minutes. For example, 11:00 with "30" gives 11:30.
     * If the start does not parse or the duration is not an integer, such as "30m", lunchBreakEnd
     * is null.
     */
    fun buildWorkTimeTable(): RidangoWorkTimeTable {
        val lunchStart = parseDateTime(lunchBreakStart)
        val lunchBreakStartLDT = lunchStart?.let { context.time.toLocalDateTime(it) }
        val lunchStartInstant = lunchBreakStartLDT?.toInstant(timeZone)
        val breakMinutes = (lunchBreakDuration.b() as TextFieldState).d().toString().toIntOrNull()
        val lunchEnd = breakMinutes?.let { lunchStartInstant?.plus(it, DateTimeUnit.MINUTE)?.toLocalDateTime(timeZone) }
        val lunchEndDateTime = lunchEnd?.let { context.time.toDateTime(it) }

        // Start, end and lunch start are parsed from the text as it is at call time.
        return RidangoWorkTimeTable(
            date = AppViewModel.millisToDateTime((date.b() as Number).toLong()),
            start = parseDateTime(startTime),
            end = parseDateTime(endTime),
            lunchBreakStart = parseDateTime(lunchBreakStart),
            lunchBreakEnd = lunchEndDateTime,
            publishExpectedWorkTime = publishExpectedWorkTime.b() as Boolean
        )
    }

    /**
     * The table is built before launch, so it captures the form as it was when save was requested.
     * loadData runs whether or not the call threw.
     */
    fun saveWorkTime() {
        val table = buildWorkTimeTable()
        viewModelScope.launch {
            try {
                RidangoWorkTimeService(context.createWebService()).ridangoWorkTimeActionSaveWorkTime(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }
            loadData()
        }
    }

    /**
     * Same launch, log and reload pattern as saveWorkTime, applied to an entry the caller passes
     * in.
     */
    fun republishWorkTime(table: RidangoWorkTimeTable) {
        viewModelScope.launch {
            try {
                RidangoWorkTimeService(context.createWebService()).ridangoWorkTimeActionTryToRepublishWorkTime(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }
            loadData()
        }
    }

    /**
     * Reloads even after a failed removal, so the list shows the server's state either way.
     */
    fun removeWorkTime(table: RidangoWorkTimeTable) {
        viewModelScope.launch {
            try {
                RidangoWorkTimeService(context.createWebService()).ridangoWorkTimeActionRemoveWorkTime(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }
            loadData()
        }
    }

    /**
     * Hours are whole hours and minutes are the remainder. For example, 150 minutes gives "2h 30
     * min", and a negative 90 minutes gives "-1h -30 min".
     */
    fun formatDuration(duration: Duration): String {
        val hours = duration.inWholeHours
        val minutes = duration.inWholeMinutes % 60
        return "${hours}h ${minutes} min"
    }

    /**
     * The request is filled synchronously from the current form values. The report type is sent
     * with id 0 and only the selected name.
     */
    fun exportReport() {
        val request = RidangoExportReportTable()
        request.email = (email.b() as TextFieldState).d().toString()
        request.fromDate = AppViewModel.millisToDateTime((fromDate.b() as Number).toLong())
        request.toDate = AppViewModel.millisToDateTime((toDate.b() as Number).toLong())
        request.type = RidangoExportReportTypeLookup(0L, reportType.b() as String?)
        request.user = context.storage.loadUserData()?.user

        viewModelScope.launch {
            try {
                val service = RidangoWorkTimeService(context.createWebService(false))
                val result = service.ridangoWorkTimeActionExportReport(request)

                // The output is chosen by type name: "Email" only logs a confirmation, and
                // "Clipboard" copies the text. Any other name hands the text to the file picker on
                // desktop, or to WebUtils.requireText elsewhere. A null reportText becomes an
                // empty string.
                if (request.type?.name == "Email") {
                    context.logMessage(context.translate("Report has been sent to ") + request.email)
                } else if (request.type?.name == "Clipboard") {
                    WebUtils.copyText(result?.reportText ?: "")
                    context.logMessage(context.translate("Report has been saved to clipboard"))
                } else if (DesktopServices.platform == Platform.desktop) {
                    try {
                        // The path comes from savePath at response time, not from the time the
                        // request was made.
                        val path = (savePath.b() as TextFieldState).d().toString()
                        setReportOutput(true, path, result?.reportText ?: "")
                    } catch (ex: Exception) {
                        context.logger.logError(ex)
                    }
                } else {
                    try {
                        WebUtils.requireText(result?.reportText ?: "")
                    } catch (ex: Exception) {
                        context.logger.logError(ex)
                    }
                }
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }
        }
    }

    /**
     * Counts non-blank lines. For example, "a\n\n b\n" splits into four parts and two remain after
     * blanks are removed.
     */
    fun countReportLines(): String {
        val data = (reportText.b() as TextFieldState).d().toString()
        return data.split("\n").filter { x -> x.trim() != "" }.size.toString()
    }

    /**
     * inWholeMinutes truncates, so a break of 29 minutes 50 seconds shows as "29 min".
     */
    fun lunchBreakMinutes(table: RidangoWorkTimeTable): String {
        val duration = context.time.durationBetween(table.lunchBreakStart, table.lunchBreakEnd)
        return "${duration.inWholeMinutes} min"
    }


}
