/*
 * Draws a text field decoration as one box node holding, in order, a placeholder text in
 * ThemeManager's grayLighterFontColor and then the inner text field it receives. The placeholder
 * is drawn only while the value reached through valueState is empty. That value is read on each
 * run, so the placeholder follows state changes. The box modifier is built by P.a from Modifier
 * and the FocusRequester.
 */
package com.torvovan.timetracker.ui.timer
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.b.i.b.d
import b.c.f.*
import b.c.f.e.*
import b.c.e.*

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import b.c.b.i.b.j
import b.c.b.i.b.l
import b.c.e.updateChangedFlags
import b.c.e.Updater
import androidx.compose.runtime.Composer
import b.c.f.b_2
import androidx.compose.ui.focus.FocusRequester
import b.c.f.e.P
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.ThemeManager

/** Text field decoration that shows a placeholder text while the field is empty. */
internal class PlaceholderDecoration(
    private val modifierValue: FocusRequester,
    private val valueState: MutableState<l>,
    private val placeholder: String?,
) : j {
    override fun a(innerTextField: Function2<Composer, Int, Unit>, composer: Composer, changed: Int) {
        val restartComposer = composer.startRestartGroup(850714238)
        var dirty = changed
        // A slot of 0 in changed means the caller did not know, so the composer is asked. For
        // innerTextField, 4 marks it changed and 2 unchanged; for this, 32 and 16 do the same.
        if ((changed and 6) == 0) {
            dirty = dirty or if (restartComposer.changedInstance(innerTextField)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (restartComposer.changed(this)) 32 else 16
        }
        // 0x13 keeps the force bit and each slot's low bit. 18 is 2 + 16, so the body is skipped
        // only when neither input changed and no forced run was asked.
        if ((dirty and 0x13) == 18 && restartComposer.skipping) {
            restartComposer.skipToGroupEnd()
        } else {
            val boxModifier = P.a(Modifier, modifierValue)
            val measurePolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
            // emit the box layout node
            val compositeKeyHash = currentCompositeKeyHash(restartComposer, 0)
            val localMap = restartComposer.currentCompositionLocalMap
            val materialized = materializeModifier(restartComposer, boxModifier)
            val factory = ComposeUiNode.Companion.getConstructor()
            if (restartComposer.applier !is Applier<*>) {
                invalidApplier()
            }
            restartComposer.startReusableNode()
            if (restartComposer.inserting) {
                restartComposer.createNode(factory)
            } else {
                restartComposer.useNode()
            }
            Updater.set(restartComposer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(restartComposer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The key hash is applied only on first insertion or when it differs from the
            // remembered one.
            if (restartComposer.inserting || restartComposer.rememberedValue() != compositeKeyHash) {
                restartComposer.updateRememberedValue(compositeKeyHash as Any)
                restartComposer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(restartComposer, materialized, ComposeUiNode.Companion.getSetModifier())
            // The group isolates the conditional placeholder, so switching between empty and
            // non-empty text leaves the inner field's slots intact.
            restartComposer.startReplaceGroup(586201892)
            if (valueState.b().d().length == 0) {
                textField(
                    placeholder,
                    null,
                    ThemeManager.defaultColors.grayLighterFontColor.color.value.toLong(),
                    0L,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    0,
                    false,
                    0,
                    0,
                    null,
                    null,
                    false,
                    false,
                    false,
                    restartComposer,
                    0,
                    0,
                    1048570
                )
            }
            restartComposer.endReplaceGroup()
            // Runs after the placeholder inside the same box and passes innerTextField's slot bits
            // (mask 0xe) on as its changed value.
            innerTextField.invoke(restartComposer, 0xe and dirty)
            restartComposer.endNode()
        }
        // A null scope means nothing needs restarting. Otherwise the rerun passes changed or 1,
        // and that force bit makes the skip test at the top fail.
        val scope = restartComposer.endRestartGroup()
        if (scope != null) {
            // re-run this decoration when the scope is recomposed
            scope.updateScope { nextComposer: Composer, _: Int ->
                a(innerTextField, nextComposer, updateChangedFlags(changed or 1))
            }
        }
    }
}
