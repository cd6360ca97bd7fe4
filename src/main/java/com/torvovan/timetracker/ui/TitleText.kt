/*
 * Composes a full-width, vertically centred row. It holds two boxes built from identical
 * arguments, one at each end, and a text element between them only when text is non-null.
 * Parameter change bits fold into dirty to decide skipping. Defaults then fill text (null), height
 * and modifier. Each child is emitted as a layout node with its measure policy, composition
 * locals, key hash and modifier. The text's click handler is a remembered lambda forwarding to
 * ignoreClick, whose body is empty. Nodes open and close in a fixed order: row, left box, optional
 * text, right box, then the row closes.
 */
package com.torvovan.timetracker.ui
import b.c.b.d.a
import b.c.f.*
import b.c.f.g.*
import b.c.f.s.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import b.c.b.d.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import b.c.f.g.m
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import b.c.f.s.bb
import b.c.f.s.f.h
import b.c.f.t.f_2
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * A title row: a filled bar of [height] on each side and, when [text] is set, the text between them.
 *
 * @param text The text to be displayed as the title.
 * @param height The height of the side bars.
 * @param modifier A modifier for the row.
 * @param changed The composer's change bits for the parameters.
 * @param defaults Bit mask of the parameters that take their default value.
 */
fun TitleText(
    text: String?,
    height: Float,
    modifier: Modifier?,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer.startRestartGroup(-1659496404)
    var dirty = changed
    // Slots in changed are text bits 1-2, height bits 4-5 and modifier bits 7-8. Within a slot, 4
    // marks a new value and 2 an equal one, and a defaulted parameter gets both bits of its slot.
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.changed(text)) 4 else 2)
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        // Example: a height equal to last composition's sets 16, which is the height bit the skip
        // mask below looks for.
        dirty = dirty or (if (composer.changed(height)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 256 else 128)
    }
    var currentText = text
    var currentHeight = height
    var currentModifier = modifier
    // Mask 0x93 covers bit 0 and the three "same" bits. Skipping needs 146 = 2 + 16 + 128, so any
    // changed parameter or a set bit 0 runs the body.
    if ((dirty and 0x93) == 146 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        if ((defaults and 1) != 0) {
            currentText = null
        }
        if ((defaults and 2) != 0) {
            // Both bars use this resolved height, so a defaulted height still gives them equal
            // sizes.
            currentHeight = f_2.c(2.0f)
        }
        if ((defaults and 4) != 0) {
            currentModifier = Modifier
        }

        // Row filling the width, children centred vertically
        val rowModifier = currentModifier!!.fillMaxWidth()
        val verticalAlignment = Alignment.CenterVertically
        val rowPolicy = rowMeasurePolicy(Arrangement.Start, verticalAlignment, composer, 48)
        val rowKeyHash = currentCompositeKeyHash(composer, 0)
        val rowLocals = composer.currentCompositionLocalMap
        val rowMaterialized = materializeModifier(composer, rowModifier)
        val rowFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // The row node is created only while inserting; on later compositions the existing node is
        // reused and updated.
        if (composer.inserting) {
            composer.createNode(rowFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, rowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, rowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // The row's key hash is written only on insert or when it differs from the remembered
        // value, which avoids rerunning the setter each time.
        if (composer.inserting || composer.rememberedValue() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash as Any)
            composer.apply(rowKeyHash, setRowKeyHash)
        }
        Updater.set(composer, rowMaterialized, ComposeUiNode.Companion.getSetModifier())
        val rowScope = aT.a as RowScope

        // Left bar
        val leftWeighted = rowScope.a(aV.b(Modifier, currentHeight), 1.0f, false, 2, null)
        // The right bar below is built from the same rowScope.a call, height and m.d() arguments,
        // so the two bars match on either side of the text.
        val leftBarModifier = b.c.b.n.a(leftWeighted, m.d(), null, 2)
        val leftBoxPolicy = maybeCachedBoxMeasurePolicy(b.c.f.b_2.a_2.a(), false)
        val leftKeyHash = currentCompositeKeyHash(composer, 0)
        val leftLocals = composer.currentCompositionLocalMap
        val leftMaterialized = materializeModifier(composer, leftBarModifier)
        val leftFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(leftFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, leftBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, leftLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setLeftKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != leftKeyHash) {
            composer.updateRememberedValue(leftKeyHash as Any)
            composer.apply(leftKeyHash, setLeftKeyHash)
        }
        Updater.set(composer, leftMaterialized, ComposeUiNode.Companion.getSetModifier())
        // Closing the left box here makes the text and the right bar siblings of it inside the
        // row, not its children.
        composer.endNode()

        // The replace group wraps the optional text, so toggling text between null and non-null
        // changes only this group's slots and the right bar keeps its slot position.
        composer.startReplaceGroup(-776282135)
        if (currentText != null) {
            val annotatedText = b.c.f.s.a_2(currentText, null, null, 6)
            val textModifier = b.c.b.d.az.a(Modifier, f_2.c(5.0f), 0.0f, 2)
            val textAlign = h.d()
            // The colour comes from the theme font colour as Long and is passed to bb together
            // with textAlign from h.d().
            val textColor = ThemeManager.defaultColors.fontColor.color.value.toLong()
            val style = bb(
                textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0,
                0L, null, null, null, 0, 0, null, 16744446
            )
            composer.startReplaceGroup(-776279179)
            // The click lambda is stored on first composition, when the slot holds Composer.Empty.
            // Later compositions reuse that same instance.
            val rememberedClick = composer.rememberedValue()
            val onClick: (Int) -> Unit
            if (rememberedClick === Composer.Empty) {
                val created: (Int) -> Unit = { offset -> ignoreClick(offset) }
                composer.updateRememberedValue(created)
                onClick = created
            } else {
                onClick = rememberedClick as (Int) -> Unit
            }
            composer.endReplaceGroup()
            // onClick receives an Int and forwards it to ignoreClick, so taps on the title do
            // nothing.
            b.c.b.i.af.a(annotatedText, textModifier, style, false, 0, 0, null, onClick, composer, 12582960, 120)
        }
        composer.endReplaceGroup()

        // Right bar
        val rightWeighted = rowScope.a(aV.b(Modifier, currentHeight), 1.0f, false, 2, null)
        // This mirrors the left bar: it is weighted with 1.0f and given the same height and m.d()
        // arguments.
        val rightBarModifier = b.c.b.n.a(rightWeighted, m.d(), null, 2)
        val rightBoxPolicy = maybeCachedBoxMeasurePolicy(b.c.f.b_2.a_2.a(), false)
        val rightKeyHash = currentCompositeKeyHash(composer, 0)
        val rightLocals = composer.currentCompositionLocalMap
        val rightMaterialized = materializeModifier(composer, rightBarModifier)
        val rightFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rightFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, rightBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, rightLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setRightKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != rightKeyHash) {
            composer.updateRememberedValue(rightKeyHash as Any)
            composer.apply(rightKeyHash, setRightKeyHash)
        }
        Updater.set(composer, rightMaterialized, ComposeUiNode.Companion.getSetModifier())
        // The first endNode closes the right box and the second closes the row. Dropping either
        // would nest any later siblings inside the wrong node.
        composer.endNode()
        composer.endNode()
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val finalText = currentText
        val finalHeight = currentHeight
        val finalModifier = currentModifier
        // OR-ing 1 sets bit 0, so the restarted call fails the skip check. Defaults is passed
        // unchanged, so defaulted parameters are resolved again.
        scope.updateScope { nextComposer: Composer, _: Int ->
            TitleText(finalText, finalHeight, finalModifier, nextComposer, updateChangedFlags(changed or 1), defaults)
        }
    }
}

// Clicks on the title text are ignored
private fun ignoreClick(offset: Int) {

}
