package com.torvovan.timetracker.screen.card
import b.c.b.d.a
import b.c.f.*
import b.c.f.g.*
import b.c.f.g.b.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.I
import b.c.b.d.L
import b.c.b.d.M
import b.c.b.d.aP
import b.c.b.d.aS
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
import b.c.e.q
import b.c.f.b_2
import b.c.f.f.g_2
import b.c.f.f.l
import b.c.f.g.ac
import b.c.f.g.b.h
import b.c.f.g.m
import b.c.f.i_2
import b.c.f.m.p
import b.c.f.n_2
import com.torvovan.timetracker.theme2.AppTheme2
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.timer.TimeEntryCard
import com.torvovan.timetracker.ui.progress.WaveProgress
import kotlin.jvm.internal.Ref

internal class CardContent(private val height: Float, private val selected: Boolean, private val brush: Ref.ObjectRef<Any?>, private val color: Long, private val index: Int?, private val onAction: Function2<*, *, *>, private val title: String?, private val iconContent: Function3<Any?, Any?, Any?, *>?, private val label: String, private val description: String, private val progress: Float?, private val footerContent: Function3<Any?, Any?, Any?, *>, private val trackColor: Long) : Function2<Any?, Any?, Unit> {
    // Draws a line along the bottom edge when the card is not selected
    private fun drawDivider(selected: Boolean, drawScope: h) {
        if (!selected) {
            val strokeWidth = drawScope.c(b.c.f.t.f_2.c(2.0f))
            val lineY = l.b(drawScope.g()) - strokeWidth / 2.0f
            h.a(drawScope, m.d(), g_2.a(0.0f, lineY), g_2.a(l.a(drawScope.g()), lineY), strokeWidth, 0, null, 0.0f, null, 0, 496, null)
        }
    }

    override fun invoke(composerArg: Any?, changedArg: Any?) {
        val composer: q = composerArg as q
        val changed = (changedArg as Number).toInt()
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            val rowModifier = aV.b(n_2.b_4, height)
            val rowPolicy = aP.a(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
            val rowKey = n.c(composer, 0)
            val rowLocals = composer.s()
            val rowMaterialized = i_2.a(composer, rowModifier)
            val rowFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(rowFactory)
            } else {
                composer.o()
            }
            cf.a(composer, rowPolicy, p.a_2.d())
            cf.a(composer, rowLocals, p.a_2.c())
            val rowSetKey = p.a_2.e()
            if (composer.b() || composer.r() != rowKey) {
                composer.a(rowKey as Any)
                composer.a(rowKey as Any, rowSetKey)
            }
            cf.a(composer, rowMaterialized, p.a_2.b())
            val rowScope: aS = aT.a

            val boxAlignment = b_2.a_2.e()
            val boxModifier = aV.b(n_2.b_4, height)
            val boxPolicy = r.a(boxAlignment, false)
            val boxKey = n.c(composer, 0)
            val boxLocals = composer.s()
            val boxMaterialized = i_2.a(composer, boxModifier)
            val boxFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(boxFactory)
            } else {
                composer.o()
            }
            cf.a(composer, boxPolicy, p.a_2.d())
            cf.a(composer, boxLocals, p.a_2.c())
            val boxSetKey = p.a_2.e()
            if (composer.b() || composer.r() != boxKey) {
                composer.a(boxKey as Any)
                composer.a(boxKey as Any, boxSetKey)
            }
            cf.a(composer, boxMaterialized, p.a_2.b())
            val shape = brush.element as b.c.b.h.g_2
            val sizeModifier = aV.c(n_2.b_4, b.c.f.t.f_2.c(50.0f))
            val borderWidth = b.c.f.t.f_2.c(2.0f)
            cW.a(y.a(sizeModifier, borderWidth, ThemeManager.defaultTypography.borderGrayColor.color.value.toLong(), brush.element as ac), shape, color, 0L, null, 0.0f, v.a(-1800519492, true, CardContentIcon(index, onAction), composer, 54), composer, 1572864, 56)
            composer.p()

            val weightModifier = rowScope.a(n_2.b_4, 1.0f, false, 2, null)
            composer.b(1876423858)
            val selectedChanged = composer.b(selected)
            var drawBlock = composer.r()
            if (selectedChanged || drawBlock === q.a_2.a()) {
                drawBlock = { drawScope: h -> drawDivider(selected, drawScope) }
                composer.a(drawBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val dividerBlock = drawBlock as Function1<h, Unit>
            composer.h()
            val dividerModifier = b.c.f.d.m.a(weightModifier, dividerBlock)

            val columnPolicy = I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val columnKey = n.c(composer, 0)
            val columnLocals = composer.s()
            val columnMaterialized = i_2.a(composer, dividerModifier)
            val columnFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(columnFactory)
            } else {
                composer.o()
            }
            cf.a(composer, columnPolicy, p.a_2.d())
            cf.a(composer, columnLocals, p.a_2.c())
            val columnSetKey = p.a_2.e()
            if (composer.b() || composer.r() != columnKey) {
                composer.a(columnKey as Any)
                composer.a(columnKey as Any, columnSetKey)
            }
            cf.a(composer, columnMaterialized, p.a_2.b())
            val columnScope: L = M.a

            val contentModifier = az.a(columnScope.a(n_2.b_4, 1.0f, false, 2, null), b.c.f.t.f_2.c(5.0f), b.c.f.t.f_2.c(5.0f))
            val contentPolicy = I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val contentKey = n.c(composer, 0)
            val contentLocals = composer.s()
            val contentMaterialized = i_2.a(composer, contentModifier)
            val contentFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(contentFactory)
            } else {
                composer.o()
            }
            cf.a(composer, contentPolicy, p.a_2.d())
            cf.a(composer, contentLocals, p.a_2.c())
            val contentSetKey = p.a_2.e()
            if (composer.b() || composer.r() != contentKey) {
                composer.a(contentKey as Any)
                composer.a(contentKey as Any, contentSetKey)
            }
            cf.a(composer, contentMaterialized, p.a_2.b())

            val headerAlignment = b_2.a_2.k()
            val headerModifier = n_2.b_4
            val headerPolicy = aP.a(b.c.b.d.f_2.a(), headerAlignment, composer, 48)
            val headerKey = n.c(composer, 0)
            val headerLocals = composer.s()
            val headerMaterialized = i_2.a(composer, headerModifier)
            val headerFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(headerFactory)
            } else {
                composer.o()
            }
            cf.a(composer, headerPolicy, p.a_2.d())
            cf.a(composer, headerLocals, p.a_2.c())
            val headerSetKey = p.a_2.e()
            if (composer.b() || composer.r() != headerKey) {
                composer.a(headerKey as Any)
                composer.a(headerKey as Any, headerSetKey)
            }
            cf.a(composer, headerMaterialized, p.a_2.b())
            val headerRowScope: aS = aT.a

            val textsModifier = aV.b(headerRowScope.a(n_2.b_4, 1.0f, false, 2, null), 0.0f, 1)
            val textsPolicy = I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val textsKey = n.c(composer, 0)
            val textsLocals = composer.s()
            val textsMaterialized = i_2.a(composer, textsModifier)
            val textsFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(textsFactory)
            } else {
                composer.o()
            }
            cf.a(composer, textsPolicy, p.a_2.d())
            cf.a(composer, textsLocals, p.a_2.c())
            val textsSetKey = p.a_2.e()
            if (composer.b() || composer.r() != textsKey) {
                composer.a(textsKey as Any)
                composer.a(textsKey as Any, textsSetKey)
            }
            cf.a(composer, textsMaterialized, p.a_2.b())

            val labelAlignment = b_2.a_2.k()
            val labelModifier = n_2.b_4
            val labelPolicy = aP.a(b.c.b.d.f_2.a(), labelAlignment, composer, 48)
            val labelKey = n.c(composer, 0)
            val labelLocals = composer.s()
            val labelMaterialized = i_2.a(composer, labelModifier)
            val labelFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(labelFactory)
            } else {
                composer.o()
            }
            cf.a(composer, labelPolicy, p.a_2.d())
            cf.a(composer, labelLocals, p.a_2.c())
            val labelSetKey = p.a_2.e()
            if (composer.b() || composer.r() != labelKey) {
                composer.a(labelKey as Any)
                composer.a(labelKey as Any, labelSetKey)
            }
            cf.a(composer, labelMaterialized, p.a_2.b())
            TimeEntryCard(label, null, DialogStyle.h3, false, null, false, false, false, selected, null, null, false, null, composer, 1573248, 0, 7866)
            composer.p()
            bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(3.0f)), composer, 6)
            composer.b(-34901561)
            if (title != null) {
                val titleColor = if (selected) {
                    ThemeManager.defaultTypography.sectionSelectedItemTextColor.color.value.toLong()
                } else {
                    ThemeManager.defaultTypography.fontColor.color.value.toLong()
                }
                textField(title, null, titleColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, selected, composer, 0, 0, 524282)
            }
            composer.h()
            composer.b(-34887585)
            if (iconContent != null) {
                iconContent.invoke(selected, composer, 0)
            }
            composer.h()
            composer.p()

            val trailingModifier = az.a(aV.b(n_2.b_4, 0.0f, 1), 0.0f, 0.0f, b.c.f.t.f_2.c(10.0f), 0.0f, 11)
            val trailingAlignment = b_2.a_2.e()
            val trailingPolicy = r.a(trailingAlignment, false)
            val trailingKey = n.c(composer, 0)
            val trailingLocals = composer.s()
            val trailingMaterialized = i_2.a(composer, trailingModifier)
            val trailingFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(trailingFactory)
            } else {
                composer.o()
            }
            cf.a(composer, trailingPolicy, p.a_2.d())
            cf.a(composer, trailingLocals, p.a_2.c())
            val trailingSetKey = p.a_2.e()
            if (composer.b() || composer.r() != trailingKey) {
                composer.a(trailingKey as Any)
                composer.a(trailingKey as Any, trailingSetKey)
            }
            cf.a(composer, trailingMaterialized, p.a_2.b())

            val descriptionAlignment = b_2.a_2.k()
            val descriptionModifier = n_2.b_4
            val descriptionPolicy = aP.a(b.c.b.d.f_2.a(), descriptionAlignment, composer, 48)
            val descriptionKey = n.c(composer, 0)
            val descriptionLocals = composer.s()
            val descriptionMaterialized = i_2.a(composer, descriptionModifier)
            val descriptionFactory = p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(descriptionFactory)
            } else {
                composer.o()
            }
            cf.a(composer, descriptionPolicy, p.a_2.d())
            cf.a(composer, descriptionLocals, p.a_2.c())
            val descriptionSetKey = p.a_2.e()
            if (composer.b() || composer.r() != descriptionKey) {
                composer.a(descriptionKey as Any)
                composer.a(descriptionKey as Any, descriptionSetKey)
            }
            cf.a(composer, descriptionMaterialized, p.a_2.b())
            textField(description, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, selected, composer, 0, 0, 524286)
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(5.0f)), composer, 6)
            composer.b(-885442042)
            if (progress != null) {
                val progressModifier = aV.c(n_2.b_4, b.c.f.t.f_2.c(20.0f))
                val progressAlignment = b_2.a_2.a()
                val progressPolicy = r.a(progressAlignment, false)
                val progressKey = n.c(composer, 0)
                val progressLocals = composer.s()
                val progressMaterialized = i_2.a(composer, progressModifier)
                val progressFactory = p.a_2.a()
                if (composer.a() !is b.c.e.f_2) {
                    n.a()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(progressFactory)
                } else {
                    composer.o()
                }
                cf.a(composer, progressPolicy, p.a_2.d())
                cf.a(composer, progressLocals, p.a_2.c())
                val progressSetKey = p.a_2.e()
                if (composer.b() || composer.r() != progressKey) {
                    composer.a(progressKey as Any)
                    composer.a(progressKey as Any, progressSetKey)
                }
                cf.a(composer, progressMaterialized, p.a_2.b())
                WaveProgress.draw(progress, trackColor, ThemeManager.defaultTypography.buttonBackgroundColor.color.value.toLong(), composer, 0)
                composer.p()
            }
            composer.h()
            footerContent.invoke(selected, composer, 0)
            composer.p()
            composer.p()
            composer.p()
            composer.p()
            composer.p()
            composer.p()
        }
    }
}
