/*
 * Builds the export sheet's body inside a column: a title bar whose close action hides the sheet,
 * a row of From and To buttons that open a date picker for either bound, a chip row choosing among
 * Clipboard, Email and File, an email field for the Email choice, an optional file export step and
 * an Export button. It makes the Compose composer calls directly, opening a column node and a
 * nested row node and closing each with endNode. Click handlers are kept in the composer's
 * remembered slots, each inside its own replace group. The report type, dates and email are read
 * from screen.viewModel, while the picker flags and the UI state come in through the constructor.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.I
import androidx.compose.foundation.layout.ColumnScope
import b.c.b.d.aP
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
import b.c.e.aB
import b.c.e.ab
import b.c.e.bZ
import b.c.e.cf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.Color
import androidx.compose.foundation.layout.Arrangement
import b.c.f.i_2
import androidx.compose.ui.Modifier
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.CalendarAlt
import com.torvovan.timetracker.ui.ActionButton
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.common.ChipRow
import com.torvovan.timetracker.ui.common.TitleBar
import com.torvovan.timetracker.ui.timer.renderButton
import com.torvovan.timetracker.ui.common.AppIcon
import com.torvovan.timetracker.ui.timer.LabeledTextField
import kotlinx.coroutines.CoroutineScope

/**
 * Used as a content lambda taking a ColumnScope; showDatePicker and pickStartDate are handed only
 * true or false by the date buttons, and the value of state.b() is cast to WorkDaysUiState
 * wherever it is read.
 */
internal class ExportSheetContent(
    private val screen: WorkDaysScreen,
    private val showDatePicker: aB,
    private val pickStartDate: aB,
    private val state: bZ
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // Skips only when bit 4 of changed is set, bit 0 is clear and the composer allows
        // skipping, so none of the view model reads below run; a mask of 0x11 or 0x00 recomposes
        // the whole sheet.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Column node with 20dp padding
            val columnModifier = az.a(Modifier, b.c.f.t.f_2.c(20.0f))
            val columnArrangement = Arrangement.Top
            val columnPolicy = I.a(columnArrangement, Alignment.Start, composer, 0)
            val columnKeyHash = b.c.e.n.c(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            // Opens the column node: everything composed until the last endNode call becomes its
            // child, so the row's own endNode must come first.
            composer.startReusableNode()
            // The node is created from columnFactory only on the first pass and reused afterwards;
            // the calls that follow run in both cases.
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, columnPolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, columnLocals, b.c.f.m.p.a_2.c())
            val setColumnKeyHash = b.c.f.m.p.a_2.e()
            // The key hash is pushed to the node only when the node is new or the stored hash
            // differs, e.g. a stored 5 and a new 7 stores and applies 7, while equal values skip
            // the apply.
            if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                composer.updateRememberedValue(columnKeyHash as Any)
                composer.apply(columnKeyHash, setColumnKeyHash)
            }
            cf.a(composer, columnMaterialized, b.c.f.m.p.a_2.b())

            val title = screen.app.translate("Export text report")
            val actions: MutableList<ActionItem> = ArrayList()
            composer.startReplaceGroup(-710510676)
            val closeChanged = composer.changedInstance(screen)
            val rememberedClose = composer.rememberedValue()
            // Reuses the stored close handler unless screen is a different instance or nothing is
            // stored yet; otherwise it stores a new lambda that calls
            // setExportSheetVisible(false).
            val onClose = if (!closeChanged && rememberedClose !== Composer.Empty) {
                rememberedClose as () -> Unit
            } else {
                val created: () -> Unit = { screen.viewModel.setExportSheetVisible(false) }
                composer.updateRememberedValue(created as Any)
                created
            }
            composer.endReplaceGroup()
            TitleBar(title, actions, onClose, composer, 0)
            bh.a(aV.b(Modifier, b.c.f.t.f_2.c(20.0f)), composer, 6)

            // Row node holding the icon and the date range buttons
            val rowModifier = az.a(Modifier, 0.0f, 0.0f, 0.0f, b.c.f.t.f_2.c(10.0f), 7)
            val rowAlignment = Alignment.CenterVertically
            val rowArrangement = Arrangement.Start
            val rowPolicy = aP.a(rowArrangement, rowAlignment, composer, 48)
            val rowKeyHash = b.c.e.n.c(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            // Opens the row node inside the column, built the same way as the column node; it
            // holds the icon and both date buttons until its endNode call.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, rowPolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, rowLocals, b.c.f.m.p.a_2.c())
            val setRowKeyHash = b.c.f.m.p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                composer.updateRememberedValue(rowKeyHash as Any)
                composer.apply(rowKeyHash, setRowKeyHash)
            }
            cf.a(composer, rowMaterialized, b.c.f.m.p.a_2.b())

            val icon = FontAwesomeIcons.Solid.CalendarAlt
            val iconModifier = aV.c(az.a(Modifier, 0.0f, 0.0f, b.c.f.t.f_2.c(5.0f), 0.0f, 11), b.c.f.t.f_2.c(20.0f))
            AppIcon(icon, "", iconModifier, null, Color.LightGray, false, 0L, null, composer, 25008, 232)
            bh.a(aV.a(Modifier, b.c.f.t.f_2.c(10.0f)), composer, 6)

            val fromLabel = screen.app.translate("From: ")
            // The button text is fromDate's current value passed through formatDateFromMillis, so
            // it is read again on each composition.
            val fromValue = screen.app.formatter.formatDateFromMillis(screen.viewModel.fromDate.value)
            composer.startReplaceGroup(-1031743571)
            val rememberedFrom = composer.rememberedValue()
            // Built only when the slot is empty, so the same lambda serves every later pass;
            // passing true here and false on the To button is the only thing that tells the two
            // buttons apart.
            val onFromClick = if (rememberedFrom === Composer.Empty) {
                val created: () -> Unit = {
                    showDatePicker.a(true)
                    pickStartDate.a(true)
                }
                composer.updateRememberedValue(created as Any)
                created
            } else {
                rememberedFrom as () -> Unit
            }
            composer.endReplaceGroup()
            ActionButton(fromLabel, fromValue, onFromClick, composer, 384, 0)
            bh.a(aV.a(Modifier, b.c.f.t.f_2.c(10.0f)), composer, 6)

            val toLabel = screen.app.translate("To: ")
            val toValue = screen.app.formatter.formatDateFromMillis(screen.viewModel.toDate.value)
            composer.startReplaceGroup(-1031730354)
            val rememberedTo = composer.rememberedValue()
            // Same as the From handler except that pickStartDate gets false, so one showDatePicker
            // flag serves both bounds.
            val onToClick = if (rememberedTo === Composer.Empty) {
                val created: () -> Unit = {
                    showDatePicker.a(true)
                    pickStartDate.a(false)
                }
                composer.updateRememberedValue(created as Any)
                created
            } else {
                rememberedTo as () -> Unit
            }
            composer.endReplaceGroup()
            ActionButton(toLabel, toValue, onToClick, composer, 384, 0)
            // Closes the row node; the elements after this belong to the column again.
            composer.endNode()
            bh.a(aV.b(Modifier, b.c.f.t.f_2.c(20.0f)), composer, 6)

            // The chip labels double as stored report type values: the checks below compare
            // reportType against "Email" and "File" literally, so renaming a label here changes
            // which branch shows.
            val reportTypes = arrayListOf("Clipboard", "Email", "File")
            composer.startReplaceGroup(-710442907)
            // reportTypes is a new ArrayList on every pass and changedInstance compares by
            // identity, so effectChanged is true each time and a new effect lambda is stored on
            // every composition.
            val effectChanged = composer.changedInstance(screen) or composer.changedInstance(reportTypes)
            val rememberedEffect = composer.rememberedValue()
            val effect = if (!effectChanged && rememberedEffect !== Composer.Empty) {
                rememberedEffect as suspend CoroutineScope.() -> Unit
            } else {
                val created: suspend CoroutineScope.() -> Unit = { SelectFirstReportTypeEffect(screen, reportTypes) }
                composer.updateRememberedValue(created)
                created
            }
            composer.endReplaceGroup()
            ab.a(Unit, effect, composer, 6)

            // With no type chosen yet, the first label, "Clipboard", is written into reportType
            // during composition, so a first opening shows "Clipboard" selected; an earlier choice
            // such as "Email" is kept.
            if (screen.viewModel.reportType.value == null) {
                screen.viewModel.reportType.value = reportTypes[0]
            }
            val selected = screen.viewModel.reportType.value
            composer.startReplaceGroup(-710431167)
            val selectChanged = composer.changedInstance(screen)
            val rememberedSelect = composer.rememberedValue()
            val onSelectionChanged = if (!selectChanged && rememberedSelect !== Composer.Empty) {
                rememberedSelect as (String) -> Unit
            } else {
                val created: (String) -> Unit = { type -> screen.viewModel.reportType.value = type }
                composer.updateRememberedValue(created)
                created
            }
            composer.endReplaceGroup()
            ChipRow(selected, false, reportTypes, onSelectionChanged, composer, 0, 2)
            bh.a(aV.b(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)

            // The group wraps the conditional field so later slots line up whether or not the
            // field is present; only "Email" shows the field, bound to viewModel.email, while
            // "Clipboard" and "File" show nothing.
            composer.startReplaceGroup(-710425566)
            if (screen.viewModel.reportType.value != "File") {
                if (screen.viewModel.reportType.value == "Email") {
                    LabeledTextField(
                        screen.viewModel.email, false, screen.app.translate("Email"), null, false,
                        aV.a(Modifier, 0.0f, 1), Modifier, null, false, 0, 0, 0L, false, null, false, false,
                        null, null, composer, 1769472, 0, 262042
                    )
                }
            }
            composer.endReplaceGroup()
            bh.a(aV.b(Modifier, b.c.f.t.f_2.c(20.0f)), composer, 6)

            composer.startReplaceGroup(-710401223)
            // When showReportFilePicker is true, the screen's ExportFile is composed with the
            // report filename and text from the same state; otherwise the group stays empty.
            if ((state.b() as WorkDaysUiState).showReportFilePicker) {
                composeWith(composer) { screen.ExportFile(
                    (state.b() as WorkDaysUiState).reportFilename,
                    (state.b() as WorkDaysUiState).reportText
                ) }
            }
            composer.endReplaceGroup()

            val exportLabel = screen.app.translate("Export")
            val exportModifier = aV.a(Modifier, 0.0f, 1)
            composer.startReplaceGroup(-710391398)
            val exportChanged = composer.changedInstance(screen)
            val rememberedExport = composer.rememberedValue()
            // Calls viewModel.exportReport with no arguments and is rebuilt only when screen is a
            // different instance.
            val onExport = if (!exportChanged && rememberedExport !== Composer.Empty) {
                rememberedExport as () -> Unit
            } else {
                val created: () -> Unit = { screen.viewModel.exportReport() }
                composer.updateRememberedValue(created as Any)
                created
            }
            composer.endReplaceGroup()
            renderButton(
                exportLabel, 0L, 0L, 0L, false, onExport, exportModifier, null, 0L, null,
                composer, 1572864, 926
            )
            bh.a(aV.b(Modifier, b.c.f.t.f_2.c(20.0f)), composer, 6)
            // Closes the column node opened at the start of the else branch.
            composer.endNode()
        }
    }
}
