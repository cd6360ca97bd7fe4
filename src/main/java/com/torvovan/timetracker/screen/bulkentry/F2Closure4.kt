package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aP
import b.c.b.d.aV
import b.c.e.K
import b.c.e.cf
import b.c.e.q
import b.c.f.b_2
import b.c.f.i_2
import b.c.f.k.aq
import b.c.f.n_2
import c.a.b.b.r
import c.a.b.d_2
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.common.AppIcon
import webservice.client.service.RidangoWorkTimeTable

internal class F2Closure4(
    private val table: RidangoWorkTimeTable,
    private val serviceConnectionExists: Boolean
) : (Boolean, q, Int) -> Unit {

    override fun invoke(target: Boolean, composer: q, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.c()) {
            composer.m()
        } else {
            val columnModifier: n_2 = n_2.b_4
            // Inlined column layout node
            val measurePolicy: aq = b.c.b.d.I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val keyHash = b.c.e.n.c(composer, 0)
            val localMap: K = composer.s()
            val materializedModifier = i_2.a(composer, columnModifier)
            val nodeFactory = b.c.f.m.p.a_2.a()
            if (composer.a() !is b.c.e.f_2) {
                b.c.e.n.a()
            }
            composer.n()
            if (composer.b()) {
                composer.a(nodeFactory)
            } else {
                composer.o()
            }
            cf.a(composer, measurePolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, localMap, b.c.f.m.p.a_2.c())
            val setKeyHash = b.c.f.m.p.a_2.e()
            if (composer.b() || composer.r() != keyHash) {
                composer.a(keyHash)
                composer.a(keyHash, setKeyHash)
            }
            cf.a(composer, materializedModifier, b.c.f.m.p.a_2.b())
            if (table.publishInProgressDateTime == null) {
                composer.b(-1252928235)
                if (serviceConnectionExists) {
                    composer.b(-1252909046)
                    val rowModifier: n_2 = n_2.b_4
                    // Inlined row layout node
                    val rowMeasurePolicy: aq = aP.a(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
                    val rowKeyHash = b.c.e.n.c(composer, 0)
                    val rowLocalMap: K = composer.s()
                    val rowMaterializedModifier = i_2.a(composer, rowModifier)
                    val rowNodeFactory = b.c.f.m.p.a_2.a()
                    if (composer.a() !is b.c.e.f_2) {
                        b.c.e.n.a()
                    }
                    composer.n()
                    if (composer.b()) {
                        composer.a(rowNodeFactory)
                    } else {
                        composer.o()
                    }
                    cf.a(composer, rowMeasurePolicy, b.c.f.m.p.a_2.d())
                    cf.a(composer, rowLocalMap, b.c.f.m.p.a_2.c())
                    val rowSetKeyHash = b.c.f.m.p.a_2.e()
                    if (composer.b() || composer.r() != rowKeyHash) {
                        composer.a(rowKeyHash)
                        composer.a(rowKeyHash, rowSetKeyHash)
                    }
                    cf.a(composer, rowMaterializedModifier, b.c.f.m.p.a_2.b())
                    val icon: b.c.f.g.e.e_2 = c.a.b.b.d_2.a(d_2.a(c.a.b_2.a))
                    val color = ThemeManager.defaultTypography.orange.color.value.toLong()
                    AppIcon(
                        icon, null, aV.c(n_2.b_4, b.c.f.t.f_2.c(20.0f)), null, b.c.f.g.m.i(color), false, 0L, null,
                        composer, 384, 234
                    )
                    composer.p()
                    composer.h()
                } else {
                    composer.b(-1252178624)
                    val rowModifier: n_2 = n_2.b_4
                    // Inlined row layout node
                    val rowMeasurePolicy: aq = aP.a(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
                    val rowKeyHash = b.c.e.n.c(composer, 0)
                    val rowLocalMap: K = composer.s()
                    val rowMaterializedModifier = i_2.a(composer, rowModifier)
                    val rowNodeFactory = b.c.f.m.p.a_2.a()
                    if (composer.a() !is b.c.e.f_2) {
                        b.c.e.n.a()
                    }
                    composer.n()
                    if (composer.b()) {
                        composer.a(rowNodeFactory)
                    } else {
                        composer.o()
                    }
                    cf.a(composer, rowMeasurePolicy, b.c.f.m.p.a_2.d())
                    cf.a(composer, rowLocalMap, b.c.f.m.p.a_2.c())
                    val rowSetKeyHash = b.c.f.m.p.a_2.e()
                    if (composer.b() || composer.r() != rowKeyHash) {
                        composer.a(rowKeyHash)
                        composer.a(rowKeyHash, rowSetKeyHash)
                    }
                    cf.a(composer, rowMaterializedModifier, b.c.f.m.p.a_2.b())
                    val icon: b.c.f.g.e.e_2 = r.a(d_2.a(c.a.b_2.a))
                    val color = ThemeManager.defaultTypography.red.color.value.toLong()
                    AppIcon(
                        icon, null, aV.c(n_2.b_4, b.c.f.t.f_2.c(20.0f)), null, b.c.f.g.m.i(color), false, 0L, null,
                        composer, 384, 234
                    )
                    composer.p()
                    composer.h()
                }
                composer.h()
            } else {
                composer.b(-1251299154)
                val rowModifier: n_2 = n_2.b_4
                // Inlined row layout node
                val rowMeasurePolicy: aq = aP.a(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
                val rowKeyHash = b.c.e.n.c(composer, 0)
                val rowLocalMap: K = composer.s()
                val rowMaterializedModifier = i_2.a(composer, rowModifier)
                val rowNodeFactory = b.c.f.m.p.a_2.a()
                if (composer.a() !is b.c.e.f_2) {
                    b.c.e.n.a()
                }
                composer.n()
                if (composer.b()) {
                    composer.a(rowNodeFactory)
                } else {
                    composer.o()
                }
                cf.a(composer, rowMeasurePolicy, b.c.f.m.p.a_2.d())
                cf.a(composer, rowLocalMap, b.c.f.m.p.a_2.c())
                val rowSetKeyHash = b.c.f.m.p.a_2.e()
                if (composer.b() || composer.r() != rowKeyHash) {
                    composer.a(rowKeyHash)
                    composer.a(rowKeyHash, rowSetKeyHash)
                }
                cf.a(composer, rowMaterializedModifier, b.c.f.m.p.a_2.b())
                val icon: b.c.f.g.e.e_2 = c.a.b.b.e_2.a(d_2.a(c.a.b_2.a))
                val color = ThemeManager.defaultTypography.green.color.value.toLong()
                AppIcon(
                    icon, null, aV.c(n_2.b_4, b.c.f.t.f_2.c(20.0f)), null, b.c.f.g.m.i(color), false, 0L, null, composer,
                    384, 234
                )
                composer.p()
                composer.h()
            }
            composer.p()
        }
    }
}
