package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aP
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
import b.c.e.K
import b.c.e.cf
import b.c.e.q
import b.c.f.b_2
import b.c.f.i_2
import b.c.f.k.aq
import b.c.f.n_2
import c.a.b.d_2
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.common.AppIcon

internal class F2Closure3(
    private val text: String
) : (Boolean, q, Int) -> Unit {

    override fun invoke(target: Boolean, composer: q, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.c()) {
            composer.m()
        } else {
            val rowModifier = aV.b(n_2.b_4, b.c.f.t.f_2.c(17.0f))
            // Inlined row layout node
            val measurePolicy: aq = aP.a(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
            val keyHash = b.c.e.n.c(composer, 0)
            val localMap: K = composer.s()
            val materializedModifier = i_2.a(composer, rowModifier)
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
            AppIcon(
                c.a.b.b.j.a(d_2.a(c.a.b_2.a)), null, az.a(n_2.b_4, b.c.f.t.f_2.c(1.0f)), null, null, false, 0L,
                null, composer, 384, 250
            )
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(5.0f)), composer, 6)
            textField(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, false, false, false, composer, 0, 0, 1048574
            )
            composer.p()
        }
    }
}
