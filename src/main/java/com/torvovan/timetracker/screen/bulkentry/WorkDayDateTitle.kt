/*
 * Composes a column that titles one work day: the table's date as a day of the week in italics,
 * then the same date as day and month in bold. Both strings come from the screen's localization
 * formatter on each composition that is not skipped. The column node is created on first insertion
 * and reused later, with its settings written before the two texts are emitted.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.s.b.*
import b.c.e.*

import b.c.b.d.aV
import androidx.compose.runtime.CompositionLocalMap
import b.c.e.cf
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import b.c.f.i_2
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import b.c.f.s.f.h
import com.torvovan.timetracker.ui.timer.textField
import webservice.client.service.RidangoWorkTimeTable

internal class WorkDayDateTitle(
    private val screen: WorkDaysScreen,
    private val table: RidangoWorkTimeTable
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The column and both texts take modifiers from the same aV.a call with 0.0f and 1.
            val columnModifier = aV.a(Modifier, 0.0f, 1)
            // Inlined column layout node
            val measurePolicy: MeasurePolicy = b.c.b.d.I.a(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = b.c.e.n.c(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = i_2.a(composer, columnModifier)
            val nodeFactory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            // Between startReusableNode and endNode, createNode runs only when inserting and
            // useNode otherwise, so an existing title node is updated rather than rebuilt.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, measurePolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, localMap, b.c.f.m.p.a_2.c())
            val setKeyHash = b.c.f.m.p.a_2.e()
            // The key hash is written only on insertion or when the remembered value differs.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            cf.a(composer, materializedModifier, b.c.f.m.p.a_2.b())
            // Both lines format the same table.date, so title and subtitle always name one day.
            val dateTitle = screen.localization().formatter.formatDayOfWeek(table.date)
            val titleAlign = h.d()
            val titleModifier = aV.a(Modifier, 0.0f, 1)
            textField(
                dateTitle, titleModifier, 0L, 0L, FontStyle.Italic, null, null, 0L, null,
                h.c(titleAlign), 0L, 0, false, 0, 0, null, null, false, false, false, composer, 48, 0, 1048044
            )
            // Emitted after the title, so it sits below it in the column.
            val dateSubtitle = screen.localization().formatter.formatDayAndMonth(table.date)
            val subtitleAlign = h.d()
            val subtitleModifier = aV.a(Modifier, 0.0f, 1)
            textField(
                dateSubtitle, subtitleModifier, 0L, 0L, null, FontWeight.Bold, null, 0L, null, h.c(subtitleAlign), 0L, 0,
                false, 0, 0, null, null, false, false, false, composer, 196656, 0, 1048028
            )
            // Closes the column node; it must follow both texts so they become its children.
            composer.endNode()
        }
    }
}
