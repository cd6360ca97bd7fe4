package com.torvovan.timetracker.screen.card
import b.c.b.d.a
import b.c.f.g.*
import b.c.f.g.b.*
import b.c.f.t.*

import b.c.b.d.I
import androidx.compose.foundation.layout.ColumnScope
import b.c.b.d.M
import b.c.b.d.aP
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
import b.c.b.d.r
import b.c.b.y
import b.c.c.cW
import b.c.e.cf
import b.c.e.d.v
import b.c.e.n
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import b.c.f.b_2
import b.c.f.f.g_2
import b.c.f.f.l
import androidx.compose.ui.graphics.Shape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.drawscope.DrawScope
import b.c.f.g.m
import b.c.f.i_2
import b.c.f.m.p
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.AppThemeValues
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.timer.TimeEntryCard
import com.torvovan.timetracker.ui.progress.WaveProgress
import kotlin.jvm.internal.Ref

internal class CardContent(private val avatarSize: Float, private val selected: Boolean, private val shapeRef: Ref.ObjectRef<Any?>, private val color: Long, private val index: Int?, private val leadingContent: Function2<*, *, *>, private val subtitle: String?, private val content: Function3<Any?, Any?, Any?, *>?, private val secondaryText: String, private val description: String, private val progress: Float?, private val actionBarContent: Function3<Any?, Any?, Any?, *>, private val trackColor: Long) : Function2<Any?, Any?, Unit> {
    // Draws a line along the bottom edge when the card is not selected
    private fun drawDivider(selected: Boolean, drawScope: DrawScope) {
        if (!selected) {
            val strokeWidth = drawScope.c(b.c.f.t.f_2.c(2.0f))
            val lineY = l.b(drawScope.g()) - strokeWidth / 2.0f
            DrawScope.a(drawScope, m.d(), g_2.a(0.0f, lineY), g_2.a(l.a(drawScope.g()), lineY), strokeWidth, 0, null, 0.0f, null, 0, 496, null)
        }
    }

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer: Composer = composerArg as Composer
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowModifier = aV.b(Modifier, avatarSize)
            val rowPolicy = aP.a(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
            val rowKey = n.c(composer, 0)
            val rowLocals = composer.currentCompositionLocalMap
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(rowFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, rowPolicy, p.a_2.d())
            cf.a(composer, rowLocals, p.a_2.c())
            val rowSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != rowKey) {
                composer.updateRememberedValue(rowKey as Any)
                composer.apply(rowKey, rowSetKey)
            }
            cf.a(composer, rowMaterialized, p.a_2.b())
            val rowScope: RowScope = aT.a

            val boxAlignment = b_2.a_2.e()
            val boxModifier = aV.b(Modifier, avatarSize)
            val boxPolicy = r.a(boxAlignment, false)
            val boxKey = n.c(composer, 0)
            val boxLocals = composer.currentCompositionLocalMap
            val boxMaterialized = i_2.a(composer, boxModifier)
            val boxFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(boxFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, boxPolicy, p.a_2.d())
            cf.a(composer, boxLocals, p.a_2.c())
            val boxSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != boxKey) {
                composer.updateRememberedValue(boxKey as Any)
                composer.apply(boxKey, boxSetKey)
            }
            cf.a(composer, boxMaterialized, p.a_2.b())
            val shape = shapeRef.element as RoundedCornerShape
            val sizeModifier = aV.c(Modifier, b.c.f.t.f_2.c(50.0f))
            val borderWidth = b.c.f.t.f_2.c(2.0f)
            cW.a(y.a(sizeModifier, borderWidth, ThemeManager.defaultTypography.borderGrayColor.color.value.toLong(), shapeRef.element as Shape), shape, color, 0L, null, 0.0f, v.a(-1800519492, true, CardAvatar(index, leadingContent), composer, 54), composer, 1572864, 56)
            composer.endNode()

            val weightModifier = rowScope.a(Modifier, 1.0f, false, 2, null)
            composer.startReplaceGroup(1876423858)
            val selectedChanged = composer.changed(selected)
            var drawBlock = composer.rememberedValue()
            if (selectedChanged || drawBlock === Composer.Empty) {
                drawBlock = { drawScope: DrawScope -> drawDivider(selected, drawScope) }
                composer.updateRememberedValue(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val dividerBlock = drawBlock as Function1<DrawScope, Unit>
            composer.endReplaceGroup()
            val dividerModifier = b.c.f.d.m.a(weightModifier, dividerBlock)

            val columnPolicy = I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val columnKey = n.c(composer, 0)
            val columnLocals = composer.currentCompositionLocalMap
            val columnMaterialized = i_2.a(composer, dividerModifier)
            val columnFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(columnFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, columnPolicy, p.a_2.d())
            cf.a(composer, columnLocals, p.a_2.c())
            val columnSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != columnKey) {
                composer.updateRememberedValue(columnKey as Any)
                composer.apply(columnKey, columnSetKey)
            }
            cf.a(composer, columnMaterialized, p.a_2.b())
            val columnScope: ColumnScope = M.a

            val contentModifier = az.a(columnScope.a(Modifier, 1.0f, false, 2, null), b.c.f.t.f_2.c(5.0f), b.c.f.t.f_2.c(5.0f))
            val contentPolicy = I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val contentKey = n.c(composer, 0)
            val contentLocals = composer.currentCompositionLocalMap
            val contentMaterialized = i_2.a(composer, contentModifier)
            val contentFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(contentFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, contentPolicy, p.a_2.d())
            cf.a(composer, contentLocals, p.a_2.c())
            val contentSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != contentKey) {
                composer.updateRememberedValue(contentKey as Any)
                composer.apply(contentKey, contentSetKey)
            }
            cf.a(composer, contentMaterialized, p.a_2.b())

            val headerAlignment = b_2.a_2.k()
            val headerModifier = Modifier
            val headerPolicy = aP.a(b.c.b.d.f_2.a(), headerAlignment, composer, 48)
            val headerKey = n.c(composer, 0)
            val headerLocals = composer.currentCompositionLocalMap
            val headerMaterialized = i_2.a(composer, headerModifier)
            val headerFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(headerFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, headerPolicy, p.a_2.d())
            cf.a(composer, headerLocals, p.a_2.c())
            val headerSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != headerKey) {
                composer.updateRememberedValue(headerKey as Any)
                composer.apply(headerKey, headerSetKey)
            }
            cf.a(composer, headerMaterialized, p.a_2.b())
            val headerRowScope: RowScope = aT.a

            val textsModifier = aV.b(headerRowScope.a(Modifier, 1.0f, false, 2, null), 0.0f, 1)
            val textsPolicy = I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val textsKey = n.c(composer, 0)
            val textsLocals = composer.currentCompositionLocalMap
            val textsMaterialized = i_2.a(composer, textsModifier)
            val textsFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(textsFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, textsPolicy, p.a_2.d())
            cf.a(composer, textsLocals, p.a_2.c())
            val textsSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != textsKey) {
                composer.updateRememberedValue(textsKey as Any)
                composer.apply(textsKey, textsSetKey)
            }
            cf.a(composer, textsMaterialized, p.a_2.b())

            val labelAlignment = b_2.a_2.k()
            val labelModifier = Modifier
            val labelPolicy = aP.a(b.c.b.d.f_2.a(), labelAlignment, composer, 48)
            val labelKey = n.c(composer, 0)
            val labelLocals = composer.currentCompositionLocalMap
            val labelMaterialized = i_2.a(composer, labelModifier)
            val labelFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(labelFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, labelPolicy, p.a_2.d())
            cf.a(composer, labelLocals, p.a_2.c())
            val labelSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != labelKey) {
                composer.updateRememberedValue(labelKey as Any)
                composer.apply(labelKey, labelSetKey)
            }
            cf.a(composer, labelMaterialized, p.a_2.b())
            TimeEntryCard(secondaryText, null, DialogStyle.h3, false, null, false, false, false, selected, null, null, false, null, composer, 1573248, 0, 7866)
            composer.endNode()
            bh.a(aV.b(Modifier, b.c.f.t.f_2.c(3.0f)), composer, 6)
            composer.startReplaceGroup(-34901561)
            if (subtitle != null) {
                val subtitleColor = if (selected) {
                    ThemeManager.defaultTypography.sectionSelectedItemTextColor.color.value.toLong()
                } else {
                    ThemeManager.defaultTypography.fontColor.color.value.toLong()
                }
                textField(subtitle, null, subtitleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, selected, composer, 0, 0, 524282)
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-34887585)
            if (content != null) {
                content.invoke(selected, composer, 0)
            }
            composer.endReplaceGroup()
            composer.endNode()

            val trailingModifier = az.a(aV.b(Modifier, 0.0f, 1), 0.0f, 0.0f, b.c.f.t.f_2.c(10.0f), 0.0f, 11)
            val trailingAlignment = b_2.a_2.e()
            val trailingPolicy = r.a(trailingAlignment, false)
            val trailingKey = n.c(composer, 0)
            val trailingLocals = composer.currentCompositionLocalMap
            val trailingMaterialized = i_2.a(composer, trailingModifier)
            val trailingFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(trailingFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, trailingPolicy, p.a_2.d())
            cf.a(composer, trailingLocals, p.a_2.c())
            val trailingSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != trailingKey) {
                composer.updateRememberedValue(trailingKey as Any)
                composer.apply(trailingKey, trailingSetKey)
            }
            cf.a(composer, trailingMaterialized, p.a_2.b())

            val descriptionAlignment = b_2.a_2.k()
            val descriptionModifier = Modifier
            val descriptionPolicy = aP.a(b.c.b.d.f_2.a(), descriptionAlignment, composer, 48)
            val descriptionKey = n.c(composer, 0)
            val descriptionLocals = composer.currentCompositionLocalMap
            val descriptionMaterialized = i_2.a(composer, descriptionModifier)
            val descriptionFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(descriptionFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, descriptionPolicy, p.a_2.d())
            cf.a(composer, descriptionLocals, p.a_2.c())
            val descriptionSetKey = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != descriptionKey) {
                composer.updateRememberedValue(descriptionKey as Any)
                composer.apply(descriptionKey, descriptionSetKey)
            }
            cf.a(composer, descriptionMaterialized, p.a_2.b())
            textField(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, selected, composer, 0, 0, 524286)
            bh.a(aV.a(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)
            composer.startReplaceGroup(-885442042)
            if (progress != null) {
                val progressModifier = aV.c(Modifier, b.c.f.t.f_2.c(20.0f))
                val progressAlignment = b_2.a_2.a()
                val progressPolicy = r.a(progressAlignment, false)
                val progressKey = n.c(composer, 0)
                val progressLocals = composer.currentCompositionLocalMap
                val progressMaterialized = i_2.a(composer, progressModifier)
                val progressFactory = p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(progressFactory)
                } else {
                    composer.useNode()
                }
                cf.a(composer, progressPolicy, p.a_2.d())
                cf.a(composer, progressLocals, p.a_2.c())
                val progressSetKey = p.a_2.e()
                if (composer.inserting || composer.rememberedValue() != progressKey) {
                    composer.updateRememberedValue(progressKey as Any)
                    composer.apply(progressKey, progressSetKey)
                }
                cf.a(composer, progressMaterialized, p.a_2.b())
                WaveProgress.draw(progress, trackColor, ThemeManager.defaultTypography.buttonBackgroundColor.color.value.toLong(), composer, 0)
                composer.endNode()
            }
            composer.endReplaceGroup()
            actionBarContent.invoke(selected, composer, 0)
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
