/*
 * Shows a list of work-time entries with a search field, a per-entry detail dialog, a CSV export
 * sheet, a bulk-entry dialog and a single-entry bottom sheet. Content obtains the view model,
 * stores it in a field and hands the screen to WorkDaysScaffold; Body and the other composables
 * then read that shared view model. Which sheet or dialog appears is decided by visibility flags
 * in the state returned by provideState, and the setters on the view model flip them. The
 * bottom-sheet state is created in WorkTimeSheet and stored on the view model, and ExportSheet
 * reuses it.
 */
package com.torvovan.timetracker.screen.bulkentry

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import androidx.lifecycle.viewmodel.compose.viewModel
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.CheckCircle
import compose.icons.fontawesomeicons.solid.FileExport
import compose.icons.fontawesomeicons.solid.TimesCircle
import com.torvovan.timetracker.layout.scaffold.ScreenScaffold
import com.torvovan.timetracker.overlay.AppOverlay
import com.torvovan.timetracker.screen.BaseScreen
import com.torvovan.timetracker.screen.settings.SettingsScreen
import com.torvovan.timetracker.screen.card.ListCard
import com.torvovan.timetracker.screen.routes.WorkDaysRoute
import com.torvovan.timetracker.theme.AppTheme
import com.torvovan.timetracker.ui.common.ActionButton
import com.torvovan.timetracker.ui.common.AppIcon
import com.torvovan.timetracker.ui.common.AppText
import com.torvovan.timetracker.ui.common.TextType
import com.torvovan.timetracker.ui.common.Title
import com.torvovan.timetracker.ui.components.ActionDialog
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.components.ContentCard
import com.torvovan.timetracker.ui.components.DialogSurface
import com.torvovan.timetracker.ui.components.RegisterAction
import com.torvovan.timetracker.ui.components.SearchField
import com.torvovan.timetracker.ui.dialogs.DateSelectionDialog
import io.github.vinceglb.filekit.compose.rememberFileSaverLauncher
import org.jetbrains.compose.resources.painterResource
import timetracker.composeapp.generated.resources.Res
import timetracker.composeapp.generated.resources.user_account
import webservice.client.service.DateTime
import webservice.client.service.RidangoWorkTimeTable

/**
 * Screen for the work-days list; route is a var so that its one-shot showAddWorkTime flag can be
 * cleared after it has been acted on.
 */
class WorkDaysScreen(private var route: WorkDaysRoute) : BaseScreen() {

    /**
     * Opens the screen with a default route, so the add-work-time sheet is only opened on entry if
     * a route asking for it is passed in.
     */
    constructor() : this(WorkDaysRoute())

    /**
     * Assigned in Content; every other composable here reads it, so reading it before Content has
     * run throws UninitializedPropertyAccessException.
     */
    internal lateinit var viewModel: TimeSheetViewModel

    @Composable
    override fun Content() {
        // viewModel { } returns the instance already held by the current ViewModelStoreOwner, so
        // reassigning the field on each recomposition keeps the same object and its state.
        viewModel = viewModel { TimeSheetViewModel() }
        attachState(viewModel.context)
        viewModel.provideState()
        // Remembered so the overlay flag survives recomposition; once set by the registered action
        // it stays true while this composition lives.
        val showOverlay = remember { mutableStateOf(false) }
        if (showOverlay.value) {
            AppOverlay.Content()
        }
        RegisterAction { showOverlay.value = true }
        strings.setTitle(strings.translate("Workdays"))
        // Consumes the route's request exactly once: the route is replaced by a copy with the flag
        // false, so later recompositions do not reopen the sheet after the user has dismissed it.
        if (route.showAddWorkTime) {
            viewModel.setAddWorkTimeVisible(true)
            route = route.copy(showAddWorkTime = false)
        }
        RegisterAction { strings.navigator.pop() }
        ScreenScaffold(false, modifier = Modifier.fillMaxWidth(), content = WorkDaysScaffold(this))
    }

    @Composable
    fun Body() {
        // Body's branches below all read this state's value, so a change to any visibility flag or
        // to the list recomposes this function.
        val workTimes = viewModel.provideState()
        Title(
            strings.translate("Workdays"),
            Modifier.padding(start = 10.dp),
            TextType.h1,
            showBackButton = true,
            actions = arrayListOf(
                ActionItem(
                    FontAwesomeIcons.Solid.FileExport,
                    strings.translate("Export data"),
                    { viewModel.setExportSheetVisible(true) }
                ),
                ActionItem(null, strings.translate("Add multiple work times"), { viewModel.setBulkEntryVisible(true) })
            ),
            showTrailingContent = true,
            trailingContent = { TotalDurationTitle(this, workTimes)() }
        )

        // The export sheet and the bulk-entry dialog are independent flags, so both can be
        // composed at the same time.
        if (workTimes.value.exportDialogVisibility) {
            ExportSheet()
        }
        if (workTimes.value.saveWorkTimeInBulkVisibility) {
            AddWorkTimes()
        }

        // The search text lives only in this composition; it resets to empty when Body leaves the
        // composition.
        val searchText = remember { mutableStateOf("") }
        // The search field appears only once loading has finished and there is at least one entry;
        // before loading, neither it nor the empty state is shown.
        if (workTimes.value.loaded && !workTimes.value.workTimeList.isEmpty()) {
            SearchField(
                searchText.value,
                strings.translate("Search work day"),
                { searchText.value = it },
                Modifier.fillMaxWidth()
            )
        }
        Spacer(Modifier.height(10.dp))

        val showDialog = remember { mutableStateOf(false) }
        // Starts as an empty table and is replaced by the row chosen in the list before the
        // details dialog is opened.
        val selectedWorkTime = remember { mutableStateOf(RidangoWorkTimeTable()) }
        if (showDialog.value) {
            // The details dialog does nothing on confirm; only dismissing it clears showDialog.
            ActionDialog(
                modifier = Modifier.width(400.dp),
                onConfirm = {},
                onDismiss = { showDialog.value = false },
                content = { WorkTimeDetails(this, selectedWorkTime, showDialog, workTimes)() }
            )
        }
        ContentCard(
            horizontalPadding = 0.dp,
            verticalPadding = 0.dp,
            content = FilteredWorkTimeList(this, workTimes, searchText, showDialog, selectedWorkTime)
        )
        // The empty state, which points to account settings, is shown only after a completed load
        // returned no entries.
        if (workTimes.value.loaded && workTimes.value.workTimeList.isEmpty()) {
            EmptyState()
        }
        // Composed on every pass, not only when its sheet is visible, because it is where
        // viewModel.sheetState gets assigned.
        WorkTimeSheet()
    }

    @Composable
    private fun EmptyState() {
        Column {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Image(
                    painterResource(Res.drawable.user_account),
                    "User account",
                    Modifier.padding(horizontal = 5.dp).size(150.dp)
                )
            }
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                Title(strings.translate("External accounts"), textType = TextType.h2, showDivider = true)
            }
            ContentCard(scrollable = true, content = ExternalAccountsHint(this@WorkDaysScreen))
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
                ActionButton(
                    strings.translate("Add accounts"),
                    onClick = { strings.navigator.push(SettingsScreen()) }
                )
            }
        }
    }

    @Composable
    fun PublicationRow(value: DateTime?, text: String) {
        // A null publication time means the entry has not been published, which picks the warning
        // icon and the "not published" text.
        val notPublished = value == null
        val publicationText = if (value == null) {
            "not published"
        } else {
            "published " + strings.dateFormatter.formatDateAndTime(value)
        }
        // The icon box is 30 dp high so the 20 dp icon is vertically centred next to the two text
        // lines.
        Row(Modifier.padding(vertical = 5.dp)) {
            Box(Modifier.height(30.dp), contentAlignment = Alignment.Center) {
                if (notPublished) {
                    AppIcon(
                        FontAwesomeIcons.Solid.TimesCircle,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.warning.color
                    )
                } else {
                    AppIcon(
                        FontAwesomeIcons.Solid.CheckCircle,
                        modifier = Modifier.size(20.dp),
                        tint = AppTheme.colors.success.color
                    )
                }
            }
            Spacer(Modifier.width(10.dp))
            Column {
                AppText(text)
                AppText(publicationText)
            }
        }
    }

    @Composable
    private fun AddWorkTimes() {
        DialogSurface(content = { AddWorkTimesContent(this)() })
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ExportSheet() {
        val workTimes = viewModel.provideState()
        val showDatePicker = remember { mutableStateOf(false) }
        // true while the start date is being picked, false for the end date
        val pickStartDate = remember { mutableStateOf(true) }

        // One shared dialog edits either the start or the end date, depending on pickStartDate;
        // its initial value is the date currently being edited.
        if (showDatePicker.value) {
            DateSelectionDialog(
                strings.translate("Select date"),
                if (pickStartDate.value) viewModel.fromDate.value else viewModel.toDate.value,
                strings.translate("Done"),
                { date ->
                    showDatePicker.value = false
                    if (pickStartDate.value) {
                        // A cleared selection (null) is stored as 0L, i.e. epoch millisecond zero,
                        // not as "no date".
                        viewModel.fromDate.value = date ?: 0L
                    } else {
                        viewModel.toDate.value = date ?: 0L
                    }
                },
                { showDatePicker.value = false }
            )
        }
        // Both ends are formatted from epoch milliseconds, giving a period such as "<start> -
        // <end>".
        val startText = strings.dateFormatter.formatDateFromMillis(viewModel.fromDate.value)
        val period = startText + " - " + strings.dateFormatter.formatDateFromMillis(viewModel.toDate.value)
        // remember keyed on period runs the block only when the period text changes, so changing a
        // date resets the file name to "Worktime <start> - <end>", while user edits to the name
        // survive other recompositions.
        remember(period) { viewModel.savePath.value = TextFieldState("Worktime $period") }
        // Shares viewModel.sheetState with the add-work-time sheet; dismissing clears the export
        // flag, which removes this sheet from Body on the next pass.
        ModalBottomSheet(
            onDismissRequest = { viewModel.setExportSheetVisible(false) },
            sheetState = viewModel.sheetState,
            containerColor = AppTheme.colors.sheetBackground.color,
            dragHandle = {},
            content = { ExportSheetContent(this@WorkDaysScreen, showDatePicker, pickStartDate, workTimes).invoke(this, currentComposer, 0) }
        )
    }

    // Offers the content as a CSV file and clears the pending export once the dialog returns
    @Composable
    fun ExportFile(fileName: String, content: String?) {
        // Whatever the save dialog returns, the callback resets the report output to false with
        // empty strings, so the pending export is cleared once.
        val launcher = rememberFileSaverLauncher { viewModel.setReportOutput(false, "", "") }
        // Null content is passed on as null bytes rather than an empty array.
        val bytes = content?.encodeToByteArray()
        // Keyed on the remembered launcher, so the save dialog opens once when ExportFile enters
        // the composition, not on every recomposition.
        LaunchedEffect(launcher) { launcher.launch(bytes, fileName, "csv") }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun WorkTimeSheet() {
        val workTimes = viewModel.provideState()
        // skipPartiallyExpanded = true makes the sheet open straight to full height; the new state
        // is stored on the view model so ExportSheet can use it too.
        viewModel.sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        val showDatePicker = remember { mutableStateOf(false) }
        if (showDatePicker.value) {
            DateSelectionDialog(
                strings.translate("Select date"),
                viewModel.date.value,
                strings.translate("Done"),
                { date ->
                    showDatePicker.value = false
                    // As in the export sheet, a null selection is stored as 0L.
                    viewModel.date.value = date ?: 0L
                },
                { showDatePicker.value = false }
            )
        }
        // The sheet exists only while the flag is set; dismissing clears the flag through
        // setAddWorkTimeVisible(false).
        if (workTimes.value.addWorkTimeDialogVisibility) {
            ModalBottomSheet(
                onDismissRequest = { viewModel.setAddWorkTimeVisible(false) },
                sheetState = viewModel.sheetState,
                containerColor = AppTheme.colors.sheetBackground.color,
                dragHandle = {},
                content = { WorkTimeContent(workTimes, this@WorkDaysScreen, showDatePicker)(this) }
            )
        }
    }

    @Composable
    fun AddAccountsDialog(visible: MutableState<Boolean>) {
        if (visible.value) {
            // The zIndex of 100 draws this dialog above sibling content in the same layout.
            ActionDialog(
                title = strings.translate("Add accounts"),
                modifier = Modifier.zIndex(100f),
                onConfirm = {
                    visible.value = false
                    strings.navigator.push(SettingsScreen())
                },
                onDismiss = { visible.value = false },
                content = AccountsMissingContent(this, visible)
            )
        }
    }

    @Composable
    fun WorkTimeList(workTimes: List<RidangoWorkTimeTable>, onSelect: (RidangoWorkTimeTable) -> Unit) {
        viewModel.provideState()
        LazyColumn {
            items(workTimes) { table ->
                val duration = strings.timeCalculator.durationBetween(table.start, table.end)
                // Only the remainder past whole hours is shown as minutes: a duration of 465
                // minutes gives inWholeHours 7 and 465 % 60 = 45, so "7h 45 min".
                val minutes = duration.inWholeMinutes % 60L
                val durationText = "${duration.inWholeHours}h $minutes min"
                // The lunch break is shown as total minutes with no hour split, so a 90 minute
                // break reads "90 min".
                val lunchBreak = strings.timeCalculator.durationBetween(table.lunchBreakStart, table.lunchBreakEnd)
                // Each date part goes through a safe call, so an entry with no date produces
                // "null.null.null".
                val dateText = "${table.date?.day}.${table.date?.month}.${table.date?.year}"
                val timeText = durationText + " (" + strings.dateFormatter.formatDateAndTimePadded(table.start) + " - " +
                        strings.dateFormatter.formatDateAndTimePadded(table.end) + ")"
                val lunchBreakText = "${lunchBreak.inWholeMinutes} min"
                // An entry counts as published when its HR entry timestamp is set, which decides
                // the status icon in the action bar.
                val published = table.ridangoHrEntryDateTime != null
                ListCard(
                    null,
                    0,
                    false,
                    AppTheme.colors.cardBackground.color,
                    WorkDayDateTitle(this@WorkDaysScreen, table),
                    55.dp,
                    false,
                    timeText,
                    null,
                    LunchBreakRow(lunchBreakText),
                    "",
                    null,
                    actionBarContent = PublicationStatusIcon(table, published),
                    onClick = SelectWorkTime(onSelect, table)
                )
            }
        }
    }
}
