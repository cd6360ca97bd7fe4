/*
 * Renders a column that holds a titled list, a spacer and an explanatory text. The list has the
 * translated title "Accounts missing" and no items. The text tells the user that external accounts
 * information is needed to publish work hours. The body opens one layout node, emits the three
 * children into it and closes it with endNode. The list's close action is a remembered lambda that
 * calls a(false) on the visible state passed in, which this object shares with whoever created it.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.I
import b.c.b.d.aV
import b.c.b.d.bh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import androidx.compose.runtime.MutableState
import b.c.e.cf
import androidx.compose.ui.Modifier
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import b.c.f.i_2
import com.torvovan.timetracker.ui.common.showTitledList
import com.torvovan.timetracker.ui.timer.textField

internal class AccountsMissingContent(private val screen: WorkDaysScreen, private val visible: MutableState<Boolean>) :
    Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 (no parameter changed) and the composer is
        // skipping, the whole body is skipped and the existing nodes stay as they are.
        if ((changed and 0b11) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // emit the column node holding the message
            val modifier: Modifier = Modifier
            val measurePolicy = I.a(Arrangement.Top, Alignment.Start, composer, 0)
            val hash = b.c.e.n.c(composer, 0)
            val locals = composer.currentCompositionLocalMap
            val materialized = i_2.a(composer, modifier)
            val factory = b.c.f.m.p.a_2.a()
            // Node creation expects an Applier; any other applier is routed to b.c.e.n.a() before
            // the node is started.
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            // Pairs with the endNode at the end of this method, so every child emitted in between
            // belongs to this column.
            composer.startReusableNode()
            // On first composition a new node is built from the factory; on recomposition the
            // existing node is reused.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            cf.a(composer, measurePolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, locals, b.c.f.m.p.a_2.c())
            val setHash = b.c.f.m.p.a_2.e()
            // The composite key hash is pushed to the node only when inserting or when it differs
            // from the remembered value, so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != hash) {
                composer.updateRememberedValue(hash as Any)
                composer.apply(hash, setHash)
            }
            cf.a(composer, materialized, b.c.f.m.p.a_2.b())

            val title = screen.app.translate("Accounts missing")
            // The list gets no entries, so only its title and close action affect what it shows.
            val items: List<Nothing> = ArrayList()
            // remembered close action, recreated when the state changes
            composer.startReplaceGroup(1628655183)
            // A different MutableState instance forces a new lambda that captures it; without this
            // check the cached lambda would keep acting on the old state.
            val visibleChanged = composer.changed(visible)
            val remembered = composer.rememberedValue()
            val onClose: () -> Unit
            if (visibleChanged || remembered === Composer.Empty) {
                // On first composition rememberedValue is Composer.Empty, so this lambda is
                // created and stored; later recompositions with the same visible reuse it.
                val created: () -> Unit = { visible.a(false) }
                composer.updateRememberedValue(created as Any)
                onClose = created
            } else {
                onClose = remembered as () -> Unit
            }
            composer.endReplaceGroup()
            showTitledList(title, items, onClose, composer, 0)

            bh.a(aV.b(Modifier, b.c.f.t.f_2.c(10f)), composer, 6)
            textField(
                screen.app.translate("To publish work hours, you need to provide external accounts information."),
                null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false, false,
                composer, 0, 0, 1048574
            )
            // Closes the column node; the list, spacer and text above are its children.
            composer.endNode()
        }
    }
}
