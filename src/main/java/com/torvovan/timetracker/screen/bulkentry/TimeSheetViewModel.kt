@file:OptIn(ExperimentalTime::class, ExperimentalMaterial3Api::class)

package com.torvovan.timetracker.screen.bulkentry

import app.ui.*
import b.c.b.i.b.*
import b.c.e.*

import b.c.b.i.b.l
import app.ui.eN
import b.c.e.aB
import b.c.e.bF
import b.c.e.bZ
import b.c.e.q
import b.e.D
import b.e.E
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

class TimeSheetViewModel(val context: AppService = ServiceLocator.getComponent()) : D()
{
    internal val uiState = MutableStateFlow(WorkDaysUiState())
    private val state = uiState.asStateFlow()
    lateinit var navigator: eN
    lateinit var sheetState: SheetState

    // Form state
    val startTime = bF.a(l(""))
    val endTime = bF.a(l(""))
    val lunchBreakStart = bF.a(l(""))
    val lunchBreakDuration = bF.a(l(""))
    val date = bF.a(Clock.System.now().toEpochMilliseconds())
    val workLocation = bF.a<String?>(null)
    val publishExpectedWorkTime = bF.a(true)

    // Loading states
    private val isLoading = bF.a(false)
    private val isVisible = bF.a(true)
    private val isReady = bF.a(true)
    private val isExportEnabled = bF.a(true)

    // Export state
    val fromDate = bF.a(Clock.System.now().toEpochMilliseconds())
    val toDate = bF.a(Clock.System.now().toEpochMilliseconds())
    val email = bF.a(l(""))
    val savePath = bF.a(l(""))
    val reportType = bF.a<String?>(null)
    val reportText = bF.a(l(""))

    private val timeZone = TimeZone.of("UTC+2")

    init {
        loadData()
        prefillFields()
        E.a(this).launch(block = LoadUserAccounts(this))
    }

    fun setAddWorkTimeVisible(flag: Boolean) { uiState.update { it.copy(addWorkTimeDialogVisibility = flag) } }

    // Collects the UI state inside a replaceable composition group
    @Composable
    fun provideState(): State<WorkDaysUiState> {
        val composer = currentComposer
        composer.b(1796811025)
        val result = bF.a(state, null, composer, 0, 1)
        composer.h()
        return result
    }
    fun setExportSheetVisible(flag: Boolean) { uiState.update { it.copy(exportDialogVisibility = flag) } }

    fun setBulkEntryVisible(flag: Boolean) { uiState.update { it.copy(saveWorkTimeInBulkVisibility = flag) } }

    fun setDeleteDialogVisible(flag: Boolean) { uiState.update { it.copy(deleteWorkTimeRowVisibility = flag) } }

    fun loadData(prefill: Boolean = true) {
        E.a(this).launch {
            var workTimes: List<RidangoWorkTimeTable> = emptyList()
            var workTimeDiff = 0L
            var loaded = false
            var projects: List<RidangoProjectTable> = emptyList()
            var tasks: List<RidangoTaskTable> = emptyList()

            try {
                val service = RidangoWorkTimeService(context.createWebService())
                val table = RidangoWorkTimeTable()
                workTimes = service.ridangoWorkTimeActionGetUserWorkTimes(table)
                if (workTimes.isNotEmpty()) {
                    workTimeDiff = workTimes[0].cumulativeExpectedActualWorkTimeDiffSec
                }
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

    fun setReportOutput(showFilePicker: Boolean, filename: String, text: String) {
        uiState.update {
            it.copy(
                showReportFilePicker = showFilePicker,
                reportFilename = filename,
                reportText = text
            )
        }
    }

    fun fillSampleData() {
        startTime.a(l("a"))
        endTime.a(l("b"))
        lunchBreakStart.a(l("c"))
        lunchBreakDuration.a(l("30"))
        workLocation.a("Office")
    }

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

        var startDT = context.time.toDateTime(prevMonthTo.atTime(LocalTime(8, 0)))
        var endDT = context.time.toDateTime(prevMonthTo.atTime(LocalTime(16, 0)))
        var lunchStartDT = context.time.toDateTime(prevMonthTo.atTime(LocalTime(11, 0)))

        if (workTimes.isNotEmpty()) {
            startDT = workTimes.first().start ?: startDT
            endDT = workTimes.first().end ?: endDT
            lunchStartDT = workTimes.first().lunchBreakStart ?: lunchStartDT
        }

        fromDate.a(AppViewModel.toEpochMillis(prevMonthFrom))
        toDate.a(AppViewModel.toEpochMillis(prevMonthTo))
        startTime.a(l(context.format.formatDateAndTimePadded(startDT, true)))
        endTime.a(l(context.format.formatDateAndTimePadded(endDT, true)))
        lunchBreakStart.a(l(context.format.formatDateAndTimePadded(lunchStartDT, true)))
        lunchBreakDuration.a(l("30"))
        workLocation.a("Office")
    }

    private fun parseDateTime(input: aB): DateTime? {
        return context.time.parseDateTime((input.b() as l).d().toString())
    }

    fun buildWorkTimeTable(): RidangoWorkTimeTable {
        val lunchStart = parseDateTime(lunchBreakStart)
        val lunchBreakStartLDT = lunchStart?.let { context.time.toLocalDateTime(it) }
        val lunchStartInstant = lunchBreakStartLDT?.toInstant(timeZone)
        val breakMinutes = (lunchBreakDuration.b() as l).d().toString().toIntOrNull()
        val lunchEnd = breakMinutes?.let { lunchStartInstant?.plus(it, DateTimeUnit.MINUTE)?.toLocalDateTime(timeZone) }
        val lunchEndDateTime = lunchEnd?.let { context.time.toDateTime(it) }

        return RidangoWorkTimeTable(
            date = AppViewModel.millisToDateTime((date.b() as Number).toLong()),
            start = parseDateTime(startTime),
            end = parseDateTime(endTime),
            lunchBreakStart = parseDateTime(lunchBreakStart),
            lunchBreakEnd = lunchEndDateTime,
            publishExpectedWorkTime = publishExpectedWorkTime.b() as Boolean
        )
    }

    fun saveWorkTime() {
        val table = buildWorkTimeTable()
        E.a(this).launch {
            try {
                RidangoWorkTimeService(context.createWebService()).ridangoWorkTimeActionSaveWorkTime(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }
            loadData()
        }
    }

    fun republishWorkTime(table: RidangoWorkTimeTable) {
        E.a(this).launch {
            try {
                RidangoWorkTimeService(context.createWebService()).ridangoWorkTimeActionTryToRepublishWorkTime(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }
            loadData()
        }
    }

    fun removeWorkTime(table: RidangoWorkTimeTable) {
        E.a(this).launch {
            try {
                RidangoWorkTimeService(context.createWebService()).ridangoWorkTimeActionRemoveWorkTime(table)
            } catch (ex: Exception) {
                context.logger.logError(ex)
            }
            loadData()
        }
    }

    fun formatDuration(duration: Duration): String {
        val hours = duration.inWholeHours
        val minutes = duration.inWholeMinutes % 60
        return "${hours}h ${minutes} min"
    }

    fun exportReport() {
        val request = RidangoExportReportTable()
        request.email = (email.b() as l).d().toString()
        request.fromDate = AppViewModel.millisToDateTime((fromDate.b() as Number).toLong())
        request.toDate = AppViewModel.millisToDateTime((toDate.b() as Number).toLong())
        request.type = RidangoExportReportTypeLookup(0L, reportType.b() as String?)
        request.user = context.storage.loadUserData()?.user

        E.a(this).launch {
            try {
                val service = RidangoWorkTimeService(context.createWebService(false))
                val result = service.ridangoWorkTimeActionExportReport(request)

                if (request.type?.name == "Email") {
                    context.logMessage(context.translate("Report has been sent to ") + request.email)
                } else if (request.type?.name == "Clipboard") {
                    WebUtils.copyText(result?.reportText ?: "")
                    context.logMessage(context.translate("Report has been saved to clipboard"))
                } else if (DesktopServices.platform == Platform.desktop) {
                    try {
                        val path = (savePath.b() as l).d().toString()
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

    fun countReportLines(): String {
        val data = (reportText.b() as l).d().toString()
        return data.split("\n").filter { x -> x.trim() != "" }.size.toString()
    }

    fun lunchBreakMinutes(table: RidangoWorkTimeTable): String {
        val duration = context.time.durationBetween(table.lunchBreakStart, table.lunchBreakEnd)
        return "${duration.inWholeMinutes} min"
    }


}
