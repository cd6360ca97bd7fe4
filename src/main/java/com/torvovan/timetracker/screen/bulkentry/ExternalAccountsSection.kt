/*
 * Renders a row with the publish-expected-time switch, an optional second row with an italic
 * explanation, and then a 20-unit spacer. The explanation row appears only while
 * screen.viewModel.publishExpectedWorkTime.b() returns true, and it embeds the text held in the
 * shared actualTime reference. Each row is a layout node opened with startReusableNode and closed
 * with endNode. The optional row sits in its own replace group, so it can come and go between
 * recompositions without disturbing the nodes around it. The switch takes the view model's flag
 * object directly, and its label is ExpectedTimeHint wrapped by rememberComposableLambda.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.f.m.ComposeUiNode
import b.c.f.*
import b.c.f.s.b.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.rowMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.Spacer
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Applier
import b.c.e.Updater
import b.c.e.d.rememberComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Arrangement
import b.c.f.materializeModifier

import com.torvovan.timetracker.ui.timer.ToggleSwitch
import com.torvovan.timetracker.ui.timer.textField

import java.util.concurrent.atomic.AtomicReference

/**
 * Switch for publishing the expected work time (8h) on external accounts, with an explanation shown while it is on.
 */
internal class ExternalAccountsSection(
    private val screen: WorkDaysScreen,
    private val actualTime: AtomicReference<String?>,
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, both rows and the
        // spacer are left as they are.
        if ((changed and 0b11) == 2 && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // emit the row node holding the switch
            val modifier: Modifier = Modifier
            val measurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
            val hash = currentCompositeKeyHash(composer, 0)
            val locals = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Companion.getConstructor()
            // Node creation expects an Applier; any other applier goes to invalidApplier() before
            // the row is started.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The hash is written to the node only when inserting or when it differs from the
            // remembered one.
            if (composer.inserting || composer.rememberedValue() != hash) {
                composer.updateRememberedValue(hash as Any)
                composer.apply(hash, setHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier())

            // The same flag object is given to the switch and read again for the condition below.
            val publishExpectedWorkTime = screen.viewModel.publishExpectedWorkTime
            composer.startReplaceGroup(-1661064093)
            val remembered = composer.rememberedValue()
            val onToggle: (Boolean) -> Unit
            // The no-op is stored once, so every recomposition hands the switch the same lambda
            // instance instead of a new one.
            if (remembered === Composer.Empty) {
                // the switch needs no extra action on toggle
                val created: (Boolean) -> Unit = { _ -> }
                composer.updateRememberedValue(created)
                onToggle = created
            } else {
                onToggle = remembered as (Boolean) -> Unit
            }
            composer.endReplaceGroup()
            ToggleSwitch(
                publishExpectedWorkTime, 0f, 0L, 0, false, false, true, onToggle,
                rememberComposableLambda(434683223, true, ExpectedTimeHint(screen), composer, 54) as Function2<Composer, Int, Unit>,
                composer, 114819072, 62
            )
            // Ends the switch row before the optional row starts, so the two rows are siblings
            // rather than nested.
            composer.endNode()

            // The replace group lets the explanation row appear or vanish while the spacer after
            // it keeps its slot.
            composer.startReplaceGroup(1210913552)
            if (screen.viewModel.publishExpectedWorkTime.b()) {
                var actualTimeText = ""
                // actualTime must hold a non-null string whenever this branch runs. For example
                // "2h 30m" becomes "(2h 30m) " with a trailing space, so the sentence reads
                // "actual time (2h 30m) will be logged". An empty string leaves "actual time will
                // be logged" with a single space.
                if (actualTime.get()!!.isNotEmpty())
                    actualTimeText = "(${actualTime.get()}) "
                // emit the row node holding the explanation
                val hintModifier: Modifier = Modifier
                val hintMeasurePolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, composer, 0)
                val hintHash = currentCompositeKeyHash(composer, 0)
                val hintLocals = composer.currentCompositionLocalMap
                val hintMaterialized = materializeModifier(composer, hintModifier)
                val hintFactory = ComposeUiNode.Companion.getConstructor()
                if (composer.applier !is Applier<*>) {
                    invalidApplier()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(hintFactory)
                } else {
                    composer.useNode()
                }
                Updater.set(composer, hintMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
                Updater.set(composer, hintLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
                val hintSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
                if (composer.inserting || composer.rememberedValue() != hintHash) {
                    composer.updateRememberedValue(hintHash as Any)
                    composer.apply(hintHash, hintSetHash)
                }
                Updater.set(composer, hintMaterialized, ComposeUiNode.Companion.getSetModifier())
                // actualTime is a plain AtomicReference, not Compose state, so a new value shows
                // only when something else makes this content recompose.
                textField(
                    "On external accounts, the expected work time (8h) will be published, while the actual time $actualTimeText" +
                            "will be logged only in Time Tracker app.",
                    null, 0L, 0L, FontStyle.Italic, null, null, 0L, null, null, 0L, 0, false, 0, 0,
                    null, null, false, false, false, composer, 0, 0, 1048558
                )
                // Closes the explanation row opened above.
                composer.endNode()
            }
            composer.endReplaceGroup()
            // The spacer is emitted whether or not the explanation row is shown.
            Spacer(aV.b(Modifier, b.c.f.t.f_2.c(20f)), composer, 6)
        }
    }
}
