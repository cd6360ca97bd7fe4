/*
 * Composes a column holding one status icon for a work-time table, chosen from the table's
 * publishInProgressDateTime and a published flag. Each possible icon sits in its own row node
 * inside the column. Each branch is wrapped in a replace group with its own key, so when the state
 * changes between recompositions the old branch's nodes are replaced, not reused for the new icon.
 * All three icons get the same size modifier and differ only in glyph and theme colour.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aP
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
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.solid.CheckCircle
import compose.icons.fontawesomeicons.solid.CheckDouble
import compose.icons.fontawesomeicons.solid.TimesCircle
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.common.AppIcon
import webservice.client.service.RidangoWorkTimeTable

/**
 * The table and flag are fixed per instance, so a new state needs a new instance for the icon to
 * change.
 */
internal class PublicationStatusIcon(
    private val table: RidangoWorkTimeTable,
    private val published: Boolean
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(selected: Boolean, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // The column has no modifier of its own, so its size comes from its single row child.
            val columnModifier: Modifier = Modifier
            // Inlined column layout node
            val measurePolicy: MeasurePolicy = b.c.b.d.I.a(Arrangement.Top, Alignment.Start, composer, 0)
            val keyHash = b.c.e.n.c(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = i_2.a(composer, columnModifier)
            val nodeFactory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            // The node is created only while inserting; on later passes useNode matches the
            // existing column node, so the following setters update it in place.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, measurePolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, localMap, b.c.f.m.p.a_2.c())
            val setKeyHash = b.c.f.m.p.a_2.e()
            // Writing the key hash only on insertion or change avoids an update on every
            // recomposition of an unchanged icon.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            cf.a(composer, materializedModifier, b.c.f.m.p.a_2.b())
            // Example: null with published true gives the orange CheckCircle, null with false
            // gives the red TimesCircle, and any non-null date-time gives the green CheckDouble
            // whatever published is.
            if (table.publishInProgressDateTime == null) {
                // This outer group wraps both nested published/unpublished groups, so switching to
                // the in-progress case drops both at once.
                composer.startReplaceGroup(-1252928235)
                if (published) {
                    // Its key differs from the unpublished branch's, so flipping published
                    // replaces this row instead of reusing its node for the other icon.
                    composer.startReplaceGroup(-1252909046)
                    val rowModifier: Modifier = Modifier
                    // Inlined row layout node
                    val rowMeasurePolicy: MeasurePolicy = aP.a(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = b.c.e.n.c(composer, 0)
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowMaterializedModifier = i_2.a(composer, rowModifier)
                    val rowNodeFactory = b.c.f.m.p.a_2.a()
                    if (composer.applier !is Applier<*>) {
                        b.c.e.n.a()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    cf.a(composer, rowMeasurePolicy, b.c.f.m.p.a_2.d())
                    cf.a(composer, rowLocalMap, b.c.f.m.p.a_2.c())
                    val rowSetKeyHash = b.c.f.m.p.a_2.e()
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, rowSetKeyHash)
                    }
                    cf.a(composer, rowMaterializedModifier, b.c.f.m.p.a_2.b())
                    val icon = FontAwesomeIcons.Solid.CheckCircle
                    // The colour is read from the shared theme at composition time, so a theme
                    // change shows on the next recomposition of this icon.
                    val color = ThemeManager.defaultColors.orange.color.value.toLong()
                    AppIcon(
                        icon, null, aV.c(Modifier, b.c.f.t.f_2.c(20.0f)), null, b.c.f.g.m.i(color), false, 0L, null,
                        composer, 384, 234
                    )
                    // The row node is closed before its replace group, since it was opened inside
                    // that group; reversing the two would break the nesting.
                    composer.endNode()
                    composer.endReplaceGroup()
                } else {
                    // Separate key from the published branch, so toggling published swaps the row
                    // subtree.
                    composer.startReplaceGroup(-1252178624)
                    val rowModifier: Modifier = Modifier
                    // Inlined row layout node
                    val rowMeasurePolicy: MeasurePolicy = aP.a(Arrangement.Start, Alignment.Top, composer, 0)
                    val rowKeyHash = b.c.e.n.c(composer, 0)
                    val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                    val rowMaterializedModifier = i_2.a(composer, rowModifier)
                    val rowNodeFactory = b.c.f.m.p.a_2.a()
                    if (composer.applier !is Applier<*>) {
                        b.c.e.n.a()
                    }
                    composer.startReusableNode()
                    if (composer.inserting) {
                        composer.createNode(rowNodeFactory)
                    } else {
                        composer.useNode()
                    }
                    cf.a(composer, rowMeasurePolicy, b.c.f.m.p.a_2.d())
                    cf.a(composer, rowLocalMap, b.c.f.m.p.a_2.c())
                    val rowSetKeyHash = b.c.f.m.p.a_2.e()
                    if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash)
                        composer.apply(rowKeyHash, rowSetKeyHash)
                    }
                    cf.a(composer, rowMaterializedModifier, b.c.f.m.p.a_2.b())
                    val icon = FontAwesomeIcons.Solid.TimesCircle
                    // Red marks the not-yet-published state, unlike orange for published and green
                    // for the in-progress case.
                    val color = ThemeManager.defaultColors.red.color.value.toLong()
                    AppIcon(
                        icon, null, aV.c(Modifier, b.c.f.t.f_2.c(20.0f)), null, b.c.f.g.m.i(color), false, 0L, null,
                        composer, 384, 234
                    )
                    composer.endNode()
                    composer.endReplaceGroup()
                }
                // Ends the outer group only after the inner group for whichever branch ran has
                // ended.
                composer.endReplaceGroup()
            } else {
                // Its key differs from the outer group of the other case, so setting or clearing
                // publishInProgressDateTime replaces the whole icon subtree.
                composer.startReplaceGroup(-1251299154)
                val rowModifier: Modifier = Modifier
                // Inlined row layout node
                val rowMeasurePolicy: MeasurePolicy = aP.a(Arrangement.Start, Alignment.Top, composer, 0)
                val rowKeyHash = b.c.e.n.c(composer, 0)
                val rowLocalMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val rowMaterializedModifier = i_2.a(composer, rowModifier)
                val rowNodeFactory = b.c.f.m.p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    b.c.e.n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(rowNodeFactory)
                } else {
                    composer.useNode()
                }
                cf.a(composer, rowMeasurePolicy, b.c.f.m.p.a_2.d())
                cf.a(composer, rowLocalMap, b.c.f.m.p.a_2.c())
                val rowSetKeyHash = b.c.f.m.p.a_2.e()
                if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
                    composer.updateRememberedValue(rowKeyHash)
                    composer.apply(rowKeyHash, rowSetKeyHash)
                }
                cf.a(composer, rowMaterializedModifier, b.c.f.m.p.a_2.b())
                val icon = FontAwesomeIcons.Solid.CheckDouble
                // Green is used here even when published is false, because this branch never reads
                // that flag.
                val color = ThemeManager.defaultColors.green.color.value.toLong()
                AppIcon(
                    icon, null, aV.c(Modifier, b.c.f.t.f_2.c(20.0f)), null, b.c.f.g.m.i(color), false, 0L, null, composer,
                    384, 234
                )
                composer.endNode()
                composer.endReplaceGroup()
            }
            // Closes the column node last, after every branch group and its row node have ended.
            composer.endNode()
        }
    }
}
