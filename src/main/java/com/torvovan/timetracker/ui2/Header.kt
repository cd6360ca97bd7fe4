/*
 * Emits a title inside a box that wraps a row. showTitle opens a restart group and decides from
 * the change flags whether the text needs recomposing. It then emits the box node, the row node
 * inside it, and TitleHeader.showTitle inside the row. Both nodes stay open until TitleHeader has
 * emitted and are then closed in reverse order. When the composer returns a scope updater,
 * showTitle registers itself so it can later be recomposed alone with the same text.
 */
package com.torvovan.timetracker.ui2
import b.c.f.m.ComposeUiNode
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.rowMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.maybeCachedBoxMeasurePolicy
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.ScopeUpdateScope
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import androidx.compose.runtime.Composer
import b.c.f.b_2
import b.c.f.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier

/**
 * Holds no state; showTitle depends only on its arguments and the composer.
 */
object Header {

    fun showTitle(text: String, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(216869021)
        var dirty = changed
        // Bits 1 to 2 carry the text's change state. If the caller left them at 0, the composer
        // compares text itself and sets 4 for changed or 2 for same.
        if ((changed and 6) == 0) {
            dirty = dirty or if (restartComposer.changed(text)) 4 else 2
        }
        // With changed = 0 and an unchanged text, dirty = 2 and 2 and 3 = 2, so the body skips if
        // the composer allows it. With a changed text, dirty = 4 and 4 and 3 = 0, so the body
        // runs.
        if ((dirty and 3) == 2 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            // Outer box around the title row
            val boxModifier = az.a(aV.e(Modifier, 0.8f), 0.0f, Dp.c(32.0f), 1)
            val boxPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.e(), false)
            val boxKeyHash = currentCompositeKeyHash(restartComposer, 0)
            val boxLocals: CompositionLocalMap = restartComposer.currentCompositionLocalMap
            val boxMaterialized = materializeModifier(restartComposer, boxModifier)
            val boxFactory = ComposeUiNode.Companion.getConstructor()
            if (restartComposer.applier !is Applier<*>) {
                invalidApplier()
            }
            // The box node stays open until the second endNode, so the row emitted below becomes
            // its child.
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(boxFactory)
            } else {
                restartComposer.useNode()
            }
            // Store measure policy, locals, key hash and modifier on the emitted node
            Updater.set(restartComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(restartComposer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setBoxKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The hash is applied only on insertion or change, so a recomposition with the same
            // value does not reapply it.
            if (restartComposer.inserting || restartComposer.rememberedValue() != boxKeyHash) {
                restartComposer.updateRememberedValue(boxKeyHash as Any)
                restartComposer.apply(boxKeyHash, setBoxKeyHash)
            }
            Updater.set(restartComposer, boxMaterialized, ComposeUiNode.Companion.getSetModifier())

            // Row holding the title
            val rowModifier = aV.b(Modifier, Dp.c(50.0f))
            val rowAlignment = b_2.a_2.k()
            val rowArrangement = b.c.b.d.f_2.a()
            // The fixed flags 48 are passed for rowMeasurePolicy's arguments; they do not depend
            // on dirty.
            val rowPolicy = rowMeasurePolicy(rowArrangement, rowAlignment, restartComposer, 48)
            val rowKeyHash = currentCompositeKeyHash(restartComposer, 0)
            val rowLocals: CompositionLocalMap = restartComposer.currentCompositionLocalMap
            val rowMaterialized = materializeModifier(restartComposer, rowModifier)
            val rowFactory = ComposeUiNode.Companion.getConstructor()
            if (restartComposer.applier !is Applier<*>) {
                invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(rowFactory)
            } else {
                restartComposer.useNode()
            }
            Updater.set(restartComposer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(restartComposer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (restartComposer.inserting || restartComposer.rememberedValue() != rowKeyHash) {
                restartComposer.updateRememberedValue(rowKeyHash as Any)
                restartComposer.apply(rowKeyHash, setRowKeyHash)
            }
            Updater.set(restartComposer, rowMaterialized, ComposeUiNode.Companion.getSetModifier())

            // Forwards dirty's text bits (masked with 0xe) so TitleHeader can reuse this
            // function's comparison, plus fixed bits 0x30 for the null argument.
            TitleHeader.showTitle(text, null, restartComposer, 0x30 or (0xe and dirty), 0)
            // Closes the row first and then the box, mirroring the order of the two
            // startReusableNode calls.
            restartComposer.endNode()
            restartComposer.endNode()
        }
        val scopeUpdater: ScopeUpdateScope? = restartComposer.endRestartGroup()
        if (scopeUpdater != null) {
            // Recompose this function on its own when its scope is invalidated
            scopeUpdater.updateScope { nextComposer, _ -> showTitle(text, nextComposer, updateChangedFlags(changed or 1)) }
            return
        }
    }
}
