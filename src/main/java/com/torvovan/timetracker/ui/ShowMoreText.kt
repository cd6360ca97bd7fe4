/*
 * Composes a column that starts collapsed with a text line and switches to the caller's content
 * after that line is clicked. A remembered mutable Boolean decides which branch runs; it is
 * created false on first composition. The private expand passes true to it, and the remembered
 * click lambda is expand's only caller. Parameter change bits are gathered into dirty, which
 * decides whether the whole body is skipped. The restart scope then re-invokes the function with
 * the resolved values.
 */
package com.torvovan.timetracker.ui
import b.c.f.m.ComposeUiNode
import b.c.f.*
import b.c.f.s.b.*
import b.c.e.*

import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import b.c.a.T
import b.c.a.a.p
import b.c.b.d.columnMeasurePolicy
import b.c.e.aB
import b.c.e.updateChangedFlags
import b.c.e.bZ
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import b.c.f.materializeModifier
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.ui.timer.textField

/**
 * Shows [text] as a line, clickable while [enabled]; once it is clicked, [content] is shown instead.
 * The surrounding column animates its size changes.
 *
 * @param modifier A modifier for the column.
 * @param text The text shown while collapsed.
 * @param content The content shown once expanded.
 * @param changed The composer's change bits for the parameters.
 * @param defaults Bit mask of the parameters that take their default value.
 */
fun ShowMoreText(
    modifier: Modifier?,
    enabled: Boolean,
    text: String?,
    content: ((Composer, Int) -> Unit)?,
    parentComposer: Composer,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer.startRestartGroup(1016278165)
    var dirty = changed
    // Each parameter owns a slot of changed bits: modifier bits 1-2, text bits 7-8, content bits
    // 10-11. A defaulted parameter gets both bits of its slot; otherwise 4 records a new value and
    // 2 an equal one.
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.changed(modifier)) 4 else 2)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        // Example: a new text sets 256, which leaves bit 7 (128) clear, so the skip check below
        // fails and the body recomposes.
        dirty = dirty or (if (composer.changed(text)) 256 else 128)
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(content)) 2048 else 1024)
    }
    var currentModifier = modifier
    var currentEnabled = enabled
    var currentText = text
    var currentContent = content
    // Mask 0x483 covers bit 0 and the "same" bits of modifier, text and content. The body is
    // skipped only when all three are reported equal (1154 = 2 + 128 + 1024) and the forcing bit 0
    // is clear.
    if ((dirty and 0x483) == 1154 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Defaults are resolved only on the recomposing path. Because defaults is passed on
        // unchanged to the restart lambda, they are resolved again on the next run.
        if ((defaults and 1) != 0) {
            currentModifier = Modifier
        }
        if ((defaults and 2) != 0) {
            currentEnabled = true
        }
        if ((defaults and 4) != 0) {
            currentText = "Show more"
        }
        if ((defaults and 8) != 0) {
            currentContent = ExpandableLambdas.contentLambda
        }

        // Remembered state: whether the content is expanded
        composer.startReplaceGroup(-1290572494)
        // On first composition the slot holds Composer.Empty, so a new state set to false is
        // stored. Later compositions get the same object back, which keeps the expanded flag
        // across recompositions.
        val rememberedState = composer.rememberedValue()
        val expanded: aB
        if (rememberedState === Composer.Empty) {
            val state = mutableStateOf(false)
            composer.updateRememberedValue(state)
            expanded = state
        } else {
            expanded = rememberedState as aB
        }
        composer.endReplaceGroup()

        // Column whose size changes are animated over 500 ms
        val animationModifier = T.a(currentModifier, p.a(500, 0, null, 6) as b.c.a.a.M, null, 2)
        val verticalArrangement = Arrangement.Top
        val columnPolicy = columnMeasurePolicy(verticalArrangement, Alignment.Start, composer, 0)
        val keyHash = currentCompositeKeyHash(composer, 0)
        val locals = composer.currentCompositionLocalMap
        val materialized = materializeModifier(composer, animationModifier)
        val factory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A node is created only while inserting; otherwise the existing node at this position is
        // reused and only its properties are updated.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // The key hash is stored and pushed to the node only on insert or when it differs from the
        // remembered one, so the setter does not run on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash as Any)
            composer.apply(keyHash, setKeyHash)
        }
        Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier())

        // Each branch has its own replace group key, so switching from text to content replaces
        // that group's slots rather than misreading them.
        if ((expanded as bZ).b() as Boolean) {
            composer.startReplaceGroup(975424434)
            // Shifting dirty right by 9 moves content's bits 10-11 to bits 1-2, which 0xe keeps;
            // for example 2048 becomes 4. Content must be non-null unless bit 8 of defaults is
            // set, otherwise the !! throws.
            currentContent!!(composer, 0xe and (dirty shr 9))
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(975468299)
            val textAlign = b.c.f.s.b.o.c()
            val clickModifier = Modifier
            composer.startReplaceGroup(-245623164)
            val rememberedClick = composer.rememberedValue()
            val onExpand: () -> Unit
            // The click lambda is remembered, so the same instance reaches bindOnClick on each
            // recomposition. It captures the remembered state, which is itself the same object
            // each time.
            if (rememberedClick === Composer.Empty) {
                val created: () -> Unit = { expand(expanded) }
                composer.updateRememberedValue(created)
                onExpand = created
            } else {
                onExpand = rememberedClick as () -> Unit
            }
            composer.endReplaceGroup()
            // When disabled, the plain modifier is used and no click is bound. The expression
            // dirty shr 6 and 0xe moves text's bits 7-8 to bits 1-2, for example 256 becomes 4.
            textField(
                currentText, if (currentEnabled) clickModifier.bindOnClick(onExpand) else clickModifier, 0L, 0L,
                b.c.f.s.b.o.c(textAlign), null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false,
                false, composer, 0xe and (dirty shr 6), 0, 1048556
            )
            composer.endReplaceGroup()
        }
        // Closes the column node opened above; the content or text must be emitted before this
        // call to end up inside the column.
        composer.endNode()
    }
    // endRestartGroup returns null when this run cannot be restarted, and then no update lambda is
    // registered.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalEnabled = currentEnabled
        val finalText = currentText
        val finalContent = currentContent
        // OR-ing 1 into changed sets bit 0, which the skip mask requires to be clear, so the
        // restarted call recomposes its body.
        scope.updateScope { nextComposer: Composer, _: Int ->
            ShowMoreText(finalModifier, finalEnabled, finalText, finalContent, nextComposer, updateChangedFlags(changed or 1), defaults)
        }
    }
}

/**
 * Passes true to the remembered state's a; only the remembered click lambda calls this.
 */
private fun expand(expanded: aB) {
    expanded.a(true)
}
