/*
 * Lays out the dialog body for DatePickerPanel as one layout node holding a titled list and a
 * DateSelector. DatePickerPanelContent captures the title, the dismiss callback, the initial
 * millis and the shared millisState when DatePickerPanel builds it. Picked dates travel from
 * DateSelector through setMillis into millisState.
 */
package com.torvovan.timetracker.ui.timer2
import b.c.f.*
import b.c.e.*

import b.c.b.d.I
import b.c.b.d.f_2
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import b.c.e.cf
import b.c.e.n
import androidx.compose.runtime.Composer
import b.c.f.b_2
import b.c.f.i_2
import androidx.compose.ui.layout.MeasurePolicy
import b.c.f.m.p
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.showTitledList
import androidx.compose.runtime.Applier

internal class DatePickerPanelContent(private val `$title`: String, private val `$onDismiss`: () -> Unit, private val `$millis`: Long, private val `$millisState`: MutableState<*>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Skips only when bit 1 of changed is set, bit 0 is clear, and the composer allows
        // skipping.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier: Modifier = Modifier
            val measurePolicy: MeasurePolicy = I.a(f_2.c(), b_2.a_2.m(), composer, 0)
            val keyHash = n.c(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized: Modifier = i_2.a(composer, modifier)
            val factory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            cf.a(composer, measurePolicy, p.a_2.d())
            cf.a(composer, localMap, p.a_2.c())
            val setKeyHash = p.a_2.e()
            // The key hash is applied only on insertion or when it differs from the remembered
            // value.
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash as Any)
                composer.apply(keyHash, setKeyHash)
            }
            cf.a(composer, materialized, p.a_2.b())

            composer.startReplaceGroup(-154769089)
            // The confirm lambda is rebuilt whenever onDismiss changes, so confirming always calls
            // the current dismiss callback.
            val confirmChanged = composer.changed(`$onDismiss` as Any)
            val confirmSlot = composer.rememberedValue()
            val onConfirm: () -> Unit = if (confirmChanged || confirmSlot == Composer.Empty) {
                val created: () -> Unit = { `$onDismiss`() }
                composer.updateRememberedValue(created as Any)
                created
            } else {
                confirmSlot as () -> Unit
            }
            composer.endReplaceGroup()
            // The list receives a new, empty ArrayList on every composition, so only the title and
            // the confirm action carry content.
            showTitledList(`$title`, ArrayList(), onConfirm, composer, 0)

            composer.startReplaceGroup(-154763394)
            val changeSlot = composer.rememberedValue()
            // This lambda is remembered with no key. It keeps the millisState captured in the
            // first composition.
            val onValueChanged: (Long?) -> Unit = if (changeSlot == Composer.Empty) {
                val created: (Long?) -> Unit = { value -> setMillis(`$millisState`, value) }
                composer.updateRememberedValue(created)
                created
            } else {
                changeSlot as (Long?) -> Unit
            }
            composer.endReplaceGroup()
            // 48 fills onValueChanged's slot (0x30), so DateSelector skips its own changedInstance
            // check. Since 48 and 0x70 = 48, not 32, its effect is rebuilt only when pickerState
            // changes. onDismiss is passed on as onDone.
            DateSelector(`$millis`, onValueChanged, `$onDismiss`, composer, 48)
            composer.endNode()
        }
    }
}
