/*
 * Composes one horizontal row with a hamburger icon, a spacer and the caller's text, as a lambda
 * the composer calls with a Boolean, itself and a change mask. The row node is created on first
 * insertion and reused later. Its measure policy, composition locals, key hash and modifier are
 * written onto that node before any child is emitted, and endNode closes it after the last child.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aP
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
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
import compose.icons.fontawesomeicons.solid.Hamburger
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.common.AppIcon

/**
 * Holds only the label text, so equal text gives the same output on each composition.
 */
internal class LunchBreakRow(
    private val text: String
) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(selected: Boolean, composer: Composer, changed: Int) {
        // Skip when nothing changed and the composer allows skipping
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowModifier = aV.b(Modifier, b.c.f.t.f_2.c(17.0f))
            // Inlined row layout node
            val measurePolicy: MeasurePolicy = aP.a(Arrangement.Start, Alignment.Top, composer, 0)
            val keyHash = b.c.e.n.c(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materializedModifier = i_2.a(composer, rowModifier)
            val nodeFactory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            composer.startReusableNode()
            // createNode is only valid while inserting; on recomposition the existing node is
            // matched with useNode, so this choice must come straight after startReusableNode.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, measurePolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, localMap, b.c.f.m.p.a_2.c())
            val setKeyHash = b.c.f.m.p.a_2.e()
            // The key hash is stored and pushed to the node only on first insertion or when it
            // differs from the remembered value, so an unchanged row does no node update.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash)
                composer.apply(keyHash, setKeyHash)
            }
            cf.a(composer, materializedModifier, b.c.f.m.p.a_2.b())
            // Children are emitted in order icon, spacer, text, and this order is their
            // left-to-right order in the row.
            AppIcon(
                FontAwesomeIcons.Solid.Hamburger, null, az.a(Modifier, b.c.f.t.f_2.c(1.0f)), null, null, false, 0L,
                null, composer, 384, 250
            )
            bh.a(aV.a(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)
            textField(
                text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                null, null, false, false, false, composer, 0, 0, 1048574
            )
            // Closes the node opened by startReusableNode; the two calls must stay paired or the
            // composer's group structure breaks.
            composer.endNode()
        }
    }
}
