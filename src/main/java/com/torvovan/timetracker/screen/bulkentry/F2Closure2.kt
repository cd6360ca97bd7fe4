package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.s.b.*
import b.c.e.*

import b.c.b.d.aV
import b.c.e.K
import b.c.e.cf
import b.c.e.q
import b.c.f.b_2
import b.c.f.i_2
import b.c.f.k.aq
import b.c.f.n_2
import b.c.f.s.f.h
import com.torvovan.timetracker.ui.timer.textField
import webservice.client.service.RidangoWorkTimeTable

internal class F2Closure2(
    private val screen: WorkDaysScreen,
    private val table: RidangoWorkTimeTable
) : (q, Int) -> Unit {

    override fun invoke(composer: q, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            val columnModifier = aV.a(n_2.b_4, 0.0f, 1)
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
            val dateTitle = screen.localization().formatter.formatDayOfWeek(table.date)
            val titleAlign = h.d()
            val titleModifier = aV.a(n_2.b_4, 0.0f, 1)
            textField(
                dateTitle, titleModifier, 0L, 0L, b.c.f.s.b.o.c(b.c.f.s.b.o.c()), null, null, 0L, null,
                h.c(titleAlign), 0L, 0, false, 0, 0, null, null, false, false, false, composer, 48, 0, 1048044
            )
            val dateSubtitle = screen.localization().formatter.formatDayAndMonth(table.date)
            val subtitleAlign = h.d()
            val subtitleModifier = aV.a(n_2.b_4, 0.0f, 1)
            textField(
                dateSubtitle, subtitleModifier, 0L, 0L, null, b.c.f.s.b.q.h(), null, 0L, null, h.c(subtitleAlign), 0L, 0,
                false, 0, 0, null, null, false, false, false, composer, 196656, 0, 1048028
            )
            composer.p()
        }
    }
}
