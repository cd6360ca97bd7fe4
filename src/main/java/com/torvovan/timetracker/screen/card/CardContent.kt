/*
 * Emits a nested layout directly through the Compose runtime: an outer horizontal node holds an
 * avatar box and, beside it, a column with a header row. The header row pairs a texts column
 * (secondary text, optional subtitle, optional caller content) with a trailing box holding the
 * description row, an optional progress indicator and the caller's action-bar content. CardContent
 * is called by the composer with a Composer and a change mask, and opens each node with
 * startReusableNode and closes it with endNode, so the nesting follows the order of those calls.
 * The selected flag reaches the divider drawing, the subtitle colour and every child lambda. The
 * divider lambda is remembered and rebuilt only when selected changes.
 */
package com.torvovan.timetracker.screen.card
import b.c.e.invalidApplier
import b.c.b.d.a
import b.c.f.g.*
import b.c.f.g.b.*
import b.c.f.t.*

import b.c.b.d.columnMeasurePolicy
import androidx.compose.foundation.layout.ColumnScope
import b.c.b.d.M
import b.c.b.d.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.Spacer
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.b.y
import b.c.c.cW
import b.c.e.Updater
import b.c.e.d.rememberComposableLambda
import b.c.e.currentCompositeKeyHash
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import b.c.f.b_2
import b.c.f.f.g_2
import b.c.f.f.l
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import b.c.f.g.m
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.AppThemeValues
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.timer.TimeEntryCard
import com.torvovan.timetracker.ui.progress.WaveProgress
import kotlin.jvm.internal.Ref

/**
 * Holds everything one invocation needs; as a Function2 it is called with (Composer, change mask)
 * and must run inside an active composition. shapeRef is read on each invocation rather than
 * captured once, and its element must be a RoundedCornerShape or the casts throw. A null subtitle,
 * content or progress removes that piece, while secondaryText, description and actionBarContent
 * are always rendered. index and leadingContent are only forwarded to CardAvatar.
 */
internal class CardContent(private val avatarSize: Float, private val selected: Boolean, private val shapeRef: Ref.ObjectRef<Any?>, private val color: Long, private val index: Int?, private val leadingContent: Function2<*, *, *>, private val subtitle: String?, private val content: Function3<Any?, Any?, Any?, *>?, private val secondaryText: String, private val description: String, private val progress: Float?, private val actionBarContent: Function3<Any?, Any?, Any?, *>, private val trackColor: Long) : Function2<Any?, Any?, Unit> {
    // Draws a line along the bottom edge when the card is not selected
    private fun drawDivider(selected: Boolean, drawScope: DrawScope) {
        // When selected is true nothing is drawn, so the selected item shows no divider.
        if (!selected) {
            val strokeWidth = drawScope.c(b.c.f.t.f_2.c(2.0f))
            // The y coordinate is pulled up by half the stroke width so a stroke centred on lineY
            // ends exactly at the value from l.b instead of spilling past it by half; e.g.
            // strokeWidth 4 and l.b of 100 give lineY 98, so the stroke spans 96 to 100.
            val lineY = l.b(drawScope.g()) - strokeWidth / 2.0f
            // Both end points share lineY, so the line is horizontal, running from x 0 to the
            // value from l.a.
            DrawScope.a(drawScope, m.d(), g_2.a(0.0f, lineY), g_2.a(l.a(drawScope.g()), lineY), strokeWidth, 0, null, 0.0f, null, 0, 496, null)
        }
    }

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer: Composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        // When the low two bits of the mask equal 2 and the composer reports it is skipping, the
        // whole body is skipped and the nodes from the previous composition stay as they are;
        // otherwise every node below is emitted again in the same order.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Outer row node; avatarSize is passed to aV.b here, and the same value is used again
            // for the avatar box below.
            val rowModifier = aV.b(Modifier, avatarSize)
            val rowPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
            // The composite key hash identifies this position in the composition; it is written to
            // the node only when needed, as checked below.
            val rowKey = currentCompositeKeyHash(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = materializeModifier(composer, rowModifier)
            val rowFactory = ComposeUiNode.Companion.getConstructor()
            // Every node below follows this same sequence: verify the applier, start a reusable
            // node, create it when inserting or reuse the existing one otherwise, then push
            // measure policy, composition locals, key hash and modifier. The Updater calls target
            // the node just started, so this order must hold and each startReusableNode needs a
            // matching endNode, or children attach to the wrong parent.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val rowSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The key hash is kept in the slot table and applied only on insertion or when it
            // differs from the stored value, so an unchanged node is not updated again on
            // recomposition.
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                composer.updateRememberedValue(rowKey as Any)
                composer.apply(rowKey, rowSetKey)
            }
            Updater.set(composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier())
            // rowScope is used only to build the modifier for the column beside the avatar.
            val rowScope: RowScope = aT.a

            // Avatar box nested in the outer row.
            val boxAlignment = b_2.a_2.e()
            val boxModifier = aV.b(Modifier, avatarSize)
            val boxPolicy = maybeCachedBoxMeasurePolicy(boxAlignment, false)
            val boxKey = currentCompositeKeyHash(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = materializeModifier(composer, boxModifier)
            val boxFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val boxSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                composer.updateRememberedValue(boxKey as Any)
                composer.apply(boxKey, boxSetKey)
            }
            Updater.set(composer, boxMaterialized, ComposeUiNode.Companion.getSetModifier())
            // Throws ClassCastException if shapeRef holds anything other than a
            // RoundedCornerShape; the same element is cast again to Shape for y.a.
            val shape = shapeRef.element as RoundedCornerShape
            val sizeModifier = aV.c(Modifier, b.c.f.t.f_2.c(50.0f))
            val borderWidth = b.c.f.t.f_2.c(2.0f)
            // cW.a receives the modifier from y.a (built from the size modifier, a border width of
            // 2 and borderGrayColor from the theme), the shape, the item colour, and a composable
            // lambda wrapping CardAvatar(index, leadingContent), which is remembered under a fixed
            // key.
            cW.a(y.a(sizeModifier, borderWidth, ThemeManager.defaultColors.borderGrayColor.color.value.toLong(), shapeRef.element as Shape), shape, color, 0L, null, 0.0f, rememberComposableLambda(-1800519492, true, CardAvatar(index, leadingContent), composer, 54), composer, 1572864, 56)
            // Closes the avatar box; the outer row stays open until the final run of endNode
            // calls.
            composer.endNode()

            val weightModifier = rowScope.a(Modifier, 1.0f, false, 2, null)
            // The replace group scopes the remembered draw lambda; its start and end must stay
            // balanced.
            composer.startReplaceGroup(1876423858)
            // composer.changed records selected in the slot table and reports whether it differs
            // from the value in the previous composition.
            val selectedChanged = composer.changed(selected)
            var drawBlock = composer.rememberedValue()
            // The lambda is built only on first composition (Composer.Empty) or when selected
            // flips; otherwise the stored instance is reused, so b.c.f.d.m.a receives the same
            // lambda on each recomposition while selected is unchanged.
            if (selectedChanged || drawBlock === Composer.Empty) {
                drawBlock = { drawScope: DrawScope -> drawDivider(selected, drawScope) }
                composer.updateRememberedValue(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val dividerBlock = drawBlock as Function1<DrawScope, Unit>
            composer.endReplaceGroup()
            // The weighted modifier is combined with the divider lambda, so the divider is drawn
            // for this column's area.
            val dividerModifier = b.c.f.d.m.a(weightModifier, dividerBlock)

            // Column to the right of the avatar; every remaining node is nested inside it.
            val columnPolicy = columnMeasurePolicy(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val columnKey = currentCompositeKeyHash(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = materializeModifier(composer, dividerModifier)
            val columnFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val columnSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composer.updateRememberedValue(columnKey as Any)
                composer.apply(columnKey, columnSetKey)
            }
            Updater.set(composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier())
            val columnScope: ColumnScope = M.a

            // Inner content column; its modifier combines the scope call with 1.0f and az.a given
            // two values of 5.
            val contentModifier = az.a(columnScope.a(Modifier, 1.0f, false, 2, null), b.c.f.t.f_2.c(5.0f), b.c.f.t.f_2.c(5.0f))
            val contentPolicy = columnMeasurePolicy(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val contentKey = currentCompositeKeyHash(composer, 0)
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = materializeModifier(composer, contentModifier)
            val contentFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(contentFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, contentPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, contentLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val contentSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != contentKey) {
                composer.updateRememberedValue(contentKey as Any)
                composer.apply(contentKey, contentSetKey)
            }
            Updater.set(composer, contentMaterialized, ComposeUiNode.Companion.getSetModifier())

            // Header row: the texts column goes on its left and the trailing box follows it.
            val headerAlignment = b_2.a_2.k()
            val headerModifier = Modifier
            val headerPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), headerAlignment, composer, 48)
            val headerKey = currentCompositeKeyHash(composer, 0)
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = materializeModifier(composer, headerModifier)
            val headerFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(headerFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, headerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, headerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val headerSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != headerKey) {
                composer.updateRememberedValue(headerKey as Any)
                composer.apply(headerKey, headerSetKey)
            }
            Updater.set(composer, headerMaterialized, ComposeUiNode.Companion.getSetModifier())
            val headerRowScope: RowScope = aT.a

            // The texts column stacks the label row, a spacer, the optional subtitle and the
            // optional content.
            val textsModifier = aV.b(headerRowScope.a(Modifier, 1.0f, false, 2, null), 0.0f, 1)
            val textsPolicy = columnMeasurePolicy(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val textsKey = currentCompositeKeyHash(composer, 0)
            val textsLocals = composer.currentCompositionLocalMap
            val textsMaterialized = materializeModifier(composer, textsModifier)
            val textsFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(textsFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, textsPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, textsLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val textsSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != textsKey) {
                composer.updateRememberedValue(textsKey as Any)
                composer.apply(textsKey, textsSetKey)
            }
            Updater.set(composer, textsMaterialized, ComposeUiNode.Companion.getSetModifier())

            val labelAlignment = b_2.a_2.k()
            val labelModifier = Modifier
            val labelPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), labelAlignment, composer, 48)
            val labelKey = currentCompositeKeyHash(composer, 0)
            val labelLocals = composer.currentCompositionLocalMap
            val labelMaterialized = materializeModifier(composer, labelModifier)
            val labelFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(labelFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, labelPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, labelLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val labelSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != labelKey) {
                composer.updateRememberedValue(labelKey as Any)
                composer.apply(labelKey, labelSetKey)
            }
            Updater.set(composer, labelMaterialized, ComposeUiNode.Companion.getSetModifier())
            // secondaryText is rendered through TimeEntryCard with DialogStyle.h3, and selected is
            // forwarded.
            TimeEntryCard(secondaryText, null, DialogStyle.h3, false, null, false, false, false, selected, null, null, false, null, composer, 1573248, 0, 7866)
            // Closes the label row; the texts column remains open.
            composer.endNode()
            Spacer(aV.b(Modifier, b.c.f.t.f_2.c(3.0f)), composer, 6)
            // Each optional part is wrapped in its own replace group with a distinct fixed key, so
            // the composer keeps the subtitle and content slots apart when only one is present.
            // Each start must be paired with an end even when the branch is not taken.
            composer.startReplaceGroup(-34901561)
            if (subtitle != null) {
                // Selected items use sectionSelectedItemTextColor and others use fontColor, both
                // read from ThemeManager.defaultColors at composition time.
                val subtitleColor = if (selected) {
                    ThemeManager.defaultColors.sectionSelectedItemTextColor.color.value.toLong()
                } else {
                    ThemeManager.defaultColors.fontColor.color.value.toLong()
                }
                textField(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, selected, composer, 0, 0, 524282)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-34887585)
            if (content != null) {
                // The caller's content receives selected as its first argument and is emitted
                // inside the texts column, below the subtitle.
                content.invoke(selected, composer, 0)
            }
            composer.endReplaceGroup()
            // Closes the texts column; the header row stays open for the trailing box.
            composer.endNode()

            // Trailing box in the header row; az.a is given 10 in its third position and zeros
            // elsewhere.
            val trailingModifier = az.a(aV.b(Modifier, 0.0f, 1), 0.0f, 0.0f, b.c.f.t.f_2.c(10.0f), 0.0f, 11)
            val trailingAlignment = b_2.a_2.e()
            val trailingPolicy = maybeCachedBoxMeasurePolicy(trailingAlignment, false)
            val trailingKey = currentCompositeKeyHash(composer, 0)
            val trailingLocals = composer.currentCompositionLocalMap
            val trailingMaterialized = materializeModifier(composer, trailingModifier)
            val trailingFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(trailingFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, trailingPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, trailingLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val trailingSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != trailingKey) {
                composer.updateRememberedValue(trailingKey as Any)
                composer.apply(trailingKey, trailingSetKey)
            }
            Updater.set(composer, trailingMaterialized, ComposeUiNode.Companion.getSetModifier())

            // The description row lives inside the trailing box and holds the description text, a
            // spacer, the optional progress box and the action bar, in that order.
            val descriptionAlignment = b_2.a_2.k()
            val descriptionModifier = Modifier
            val descriptionPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), descriptionAlignment, composer, 48)
            val descriptionKey = currentCompositeKeyHash(composer, 0)
            val descriptionLocals = composer.currentCompositionLocalMap
            val descriptionMaterialized = materializeModifier(composer, descriptionModifier)
            val descriptionFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(descriptionFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, descriptionPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, descriptionLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val descriptionSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != descriptionKey) {
                composer.updateRememberedValue(descriptionKey as Any)
                composer.apply(descriptionKey, descriptionSetKey)
            }
            Updater.set(composer, descriptionMaterialized, ComposeUiNode.Companion.getSetModifier())
            // The description passes 0L where the subtitle passes an explicit colour; selected is
            // still forwarded.
            textField(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, selected, composer, 0, 0, 524286)
            Spacer(aV.a(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)
            composer.startReplaceGroup(-885442042)
            // The progress box is emitted only when progress is non-null and is closed inside the
            // branch, so the endNode count after it is the same on both paths.
            if (progress != null) {
                val progressModifier = aV.c(Modifier, b.c.f.t.f_2.c(20.0f))
                val progressAlignment = b_2.a_2.a()
                val progressPolicy = maybeCachedBoxMeasurePolicy(progressAlignment, false)
                val progressKey = currentCompositeKeyHash(composer, 0)
                val progressLocals = composer.currentCompositionLocalMap
                val progressMaterialized = materializeModifier(composer, progressModifier)
                val progressFactory = ComposeUiNode.Companion.getConstructor()
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(progressFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, progressPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
                Updater.set(composer, progressLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
                val progressSetKey = ComposeUiNode.Companion.getSetCompositeKeyHash()
                if (composer.inserting || composer.rememberedValue() != progressKey) {
                    composer.updateRememberedValue(progressKey as Any)
                    composer.apply(progressKey, progressSetKey)
                }
                Updater.set(composer, progressMaterialized, ComposeUiNode.Companion.getSetModifier())
                // WaveProgress.draw gets the progress value, the trackColor from the constructor
                // and buttonBackgroundColor from the theme.
                WaveProgress.draw(progress, trackColor, ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong(), composer, 0)
                composer.endNode()
            }
            composer.endReplaceGroup()
            // The action bar is invoked with selected, inside the description row and after the
            // progress box.
            actionBarContent.invoke(selected, composer, 0)
            // These six endNode calls close, innermost first, the description row, trailing box,
            // header row, content column, side column and outer row. Their count must match the
            // nodes still open, so adding or removing a node above needs a matching change here.
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
