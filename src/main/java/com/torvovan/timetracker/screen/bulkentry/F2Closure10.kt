package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.I
import b.c.b.d.L
import b.c.b.d.aP
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
import b.c.e.aB
import b.c.e.ab
import b.c.e.bZ
import b.c.e.cf
import b.c.e.q
import b.c.f.b_2
import b.c.f.i_2
import b.c.f.n_2
import c.a.b.b.c_2
import c.a.b.d_2
import com.torvovan.timetracker.ui.ActionButton
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.common.ChipRow
import com.torvovan.timetracker.ui.common.TitleBar
import com.torvovan.timetracker.ui.timer.renderButton
import com.torvovan.timetracker.ui.common.AppIcon
import com.torvovan.timetracker.ui.timer.LabeledTextField
import kotlinx.coroutines.CoroutineScope

internal class F2Closure10(
    private val screen: WorkDaysScreen,
    private val dialogFlag: aB,
    private val selectedTable: aB,
    private val state: bZ
) : Function3<L, q, Int, Unit> {

    override fun invoke(dialog: L, composer: q, flags: Int) {
        if ((flags and 0x11) == 16 && composer.c()) {
            composer.m()
        } else {
            // Column node with 20dp padding
            val columnModifier = az.a(n_2.b_4, b.c.f.t.f_2.c(20.0f))
            val columnArrangement = b.c.b.d.f_2.c()
            val columnPolicy = I.a(columnArrangement, b_2.a_2.m(), composer, 0)
            val columnKeyHash = b.c.e.n.c(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, columnModifier)
            val columnFactory = b.c.f.m.p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                b.c.e.n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            cf.a(composer, columnPolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, columnLocals, b.c.f.m.p.a_2.c())
            val setColumnKeyHash = b.c.f.m.p.a_2.e()
            if (composer.b() || composer.r() != columnKeyHash) {
                composer.a(columnKeyHash as Any)
                composer.a(columnKeyHash, setColumnKeyHash)
            }
            cf.a(composer, columnMaterialized, b.c.f.m.p.a_2.b())

            val title = screen.app.translate("Export text report")
            val actions: MutableList<ActionItem> = ArrayList()
            composer.b(-710510676)
            val closeChanged = composer.c(screen)
            val rememberedClose = composer.r()
            val onClose = if (!closeChanged && rememberedClose !== q.a_2.a()) {
                rememberedClose as () -> Unit
            } else {
                val created: () -> Unit = { screen.viewModel.setExportSheetVisible(false) }
                composer.a(created as Any)
                created
            }
            composer.h()
            TitleBar(title, actions, onClose, composer, 0)
            bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(20.0f)), composer, 6)

            // Row node holding the icon and the date range buttons
            val rowModifier = az.a(n_2.b_4, 0.0f, 0.0f, 0.0f, b.c.f.t.f_2.c(10.0f), 7)
            val rowAlignment = b_2.a_2.k()
            val rowArrangement = b.c.b.d.f_2.a()
            val rowPolicy = aP.a(rowArrangement, rowAlignment, composer, 48)
            val rowKeyHash = b.c.e.n.c(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = b.c.f.m.p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                b.c.e.n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            cf.a(composer, rowPolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, rowLocals, b.c.f.m.p.a_2.c())
            val setRowKeyHash = b.c.f.m.p.a_2.e()
            if (composer.b() || composer.r() != rowKeyHash) {
                composer.a(rowKeyHash as Any)
                composer.a(rowKeyHash, setRowKeyHash)
            }
            cf.a(composer, rowMaterialized, b.c.f.m.p.a_2.b())

            val painter = c_2.a(d_2.a(c.a.b_2.a))
            val iconModifier = aV.c(az.a(n_2.b_4, 0.0f, 0.0f, b.c.f.t.f_2.c(5.0f), 0.0f, 11), b.c.f.t.f_2.c(20.0f))
            AppIcon(painter, "", iconModifier, null, b.c.f.g.m.i(b.c.f.g.m.d()), false, 0L, null, composer, 25008, 232)
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(10.0f)), composer, 6)

            val fromLabel = screen.app.translate("From: ")
            val fromValue = screen.app.formatter.formatDateFromMillis(screen.viewModel.fromDate.value)
            composer.b(-1031743571)
            val rememberedFrom = composer.r()
            val onFromClick = if (rememberedFrom === q.a_2.a()) {
                val created: () -> Unit = {
                    dialogFlag.a(true)
                    selectedTable.a(true)
                }
                composer.a(created as Any)
                created
            } else {
                rememberedFrom as () -> Unit
            }
            composer.h()
            ActionButton(fromLabel, fromValue, onFromClick, composer, 384, 0)
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(10.0f)), composer, 6)

            val toLabel = screen.app.translate("To: ")
            val toValue = screen.app.formatter.formatDateFromMillis(screen.viewModel.toDate.value)
            composer.b(-1031730354)
            val rememberedTo = composer.r()
            val onToClick = if (rememberedTo === q.a_2.a()) {
                val created: () -> Unit = {
                    dialogFlag.a(true)
                    selectedTable.a(false)
                }
                composer.a(created as Any)
                created
            } else {
                rememberedTo as () -> Unit
            }
            composer.h()
            ActionButton(toLabel, toValue, onToClick, composer, 384, 0)
            composer.p()
            bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(20.0f)), composer, 6)

            val targets = arrayListOf("Clipboard", "Email", "File")
            composer.b(-710442907)
            val effectChanged = composer.c(screen) or composer.c(targets)
            val rememberedEffect = composer.r()
            val effect = if (!effectChanged && rememberedEffect !== q.a_2.a()) {
                rememberedEffect as suspend CoroutineScope.() -> Unit
            } else {
                val created: suspend CoroutineScope.() -> Unit = { SelectLastEntryEffect(screen, targets) }
                composer.a(created)
                created
            }
            composer.h()
            ab.a(Unit, effect, composer, 6)

            if (screen.viewModel.reportType.value == null) {
                screen.viewModel.reportType.value = targets[0]
            }
            val selected = screen.viewModel.reportType.value
            composer.b(-710431167)
            val selectChanged = composer.c(screen)
            val rememberedSelect = composer.r()
            val onSelectionChanged = if (!selectChanged && rememberedSelect !== q.a_2.a()) {
                rememberedSelect as (String) -> Unit
            } else {
                val created: (String) -> Unit = { type -> screen.viewModel.reportType.value = type }
                composer.a(created)
                created
            }
            composer.h()
            ChipRow(selected, false, targets, onSelectionChanged, composer, 0, 2)
            bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(5.0f)), composer, 6)

            composer.b(-710425566)
            if (screen.viewModel.reportType.value != "File") {
                if (screen.viewModel.reportType.value == "Email") {
                    LabeledTextField(
                        screen.viewModel.email, false, screen.app.translate("Email"), null, false,
                        aV.a(n_2.b_4, 0.0f, 1), n_2.b_4, null, false, 0, 0, 0L, false, null, false, false,
                        null, null, composer, 1769472, 0, 262042
                    )
                }
            }
            composer.h()
            bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(20.0f)), composer, 6)

            composer.b(-710401223)
            if ((state.b() as UserOverviewUiState).showReportFilePicker) {
                composeWith(composer) { screen.ExportFile(
                    (state.b() as UserOverviewUiState).reportFilename,
                    (state.b() as UserOverviewUiState).reportText
                ) }
            }
            composer.h()

            val exportLabel = screen.app.translate("Export")
            val exportModifier = aV.a(n_2.b_4, 0.0f, 1)
            composer.b(-710391398)
            val exportChanged = composer.c(screen)
            val rememberedExport = composer.r()
            val onExport = if (!exportChanged && rememberedExport !== q.a_2.a()) {
                rememberedExport as () -> Unit
            } else {
                val created: () -> Unit = { screen.viewModel.exportReport() }
                composer.a(created as Any)
                created
            }
            composer.h()
            renderButton(
                exportLabel, 0L, 0L, 0L, false, onExport, exportModifier, null, 0L, null,
                composer, 1572864, 926
            )
            bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(20.0f)), composer, 6)
            composer.p()
        }
    }
}
