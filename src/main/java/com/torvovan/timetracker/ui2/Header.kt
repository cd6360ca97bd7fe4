package com.torvovan.timetracker.ui2
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aP
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.r
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import b.c.e.cf
import b.c.e.n
import androidx.compose.runtime.Composer
import b.c.f.b_2
import b.c.f.i_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier

object Header {

    fun showTitle(text: String, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(216869021)
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (restartComposer.changed(text)) 4 else 2
        }
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Outer box around the title row
            val boxModifier = az.a(aV.e(Modifier, 0.8f), 0.0f, Dp.c(32.0f), 1)
            val boxPolicy = r.a(b_2.a_2.e(), false)
            val boxKeyHash = n.c(restartComposer, 0)
            val boxLocals: CompositionLocalMap = restartComposer.currentCompositionLocalMap
            val boxMaterialized = i_2.a(restartComposer, boxModifier)
            val boxFactory = b.c.f.m.p.a_2.a()
            if (restartComposer.applier !is Applier<*>) {
                n.a()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(boxFactory)
            } else {
                restartComposer.useNode()
            }
            // Store measure policy, locals, key hash and modifier on the emitted node
            cf.a(restartComposer, boxPolicy, b.c.f.m.p.a_2.d())
            cf.a(restartComposer, boxLocals, b.c.f.m.p.a_2.c())
            val setBoxKeyHash = b.c.f.m.p.a_2.e()
            if (restartComposer.inserting || restartComposer.rememberedValue() != boxKeyHash) {
                restartComposer.updateRememberedValue(boxKeyHash as Any)
                restartComposer.apply(boxKeyHash, setBoxKeyHash)
            }
            cf.a(restartComposer, boxMaterialized, b.c.f.m.p.a_2.b())

            // Row holding the title
            val rowModifier = aV.b(Modifier, Dp.c(50.0f))
            val rowAlignment = b_2.a_2.k()
            val rowArrangement = b.c.b.d.f_2.a()
            val rowPolicy = aP.a(rowArrangement, rowAlignment, restartComposer, 48)
            val rowKeyHash = n.c(restartComposer, 0)
            val rowLocals: CompositionLocalMap = restartComposer.currentCompositionLocalMap
            val rowMaterialized = i_2.a(restartComposer, rowModifier)
            val rowFactory = b.c.f.m.p.a_2.a()
            if (restartComposer.applier !is Applier<*>) {
                n.a()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(rowFactory)
            } else {
                restartComposer.useNode()
            }
            cf.a(restartComposer, rowPolicy, b.c.f.m.p.a_2.d())
            cf.a(restartComposer, rowLocals, b.c.f.m.p.a_2.c())
            val setRowKeyHash = b.c.f.m.p.a_2.e()
            if (restartComposer.inserting || restartComposer.rememberedValue() != rowKeyHash) {
                restartComposer.updateRememberedValue(rowKeyHash as Any)
                restartComposer.apply(rowKeyHash, setRowKeyHash)
            }
            cf.a(restartComposer, rowMaterialized, b.c.f.m.p.a_2.b())

            TitleHeader.showTitle(text, null, restartComposer, 0x30 or (0xe and dirty), 0)
            restartComposer.endNode()
            restartComposer.endNode()
        }
        val scopeUpdater: ScopeUpdateScope? = restartComposer.endRestartGroup()
        if (scopeUpdater != null) {
            // Recompose this function on its own when its scope is invalidated
            scopeUpdater.updateScope { nextComposer, _ -> showTitle(text, nextComposer, b.c.e.aT.a(changed or 1)) }
            return
        }
    }
}
