/*
 * Shows a date picker inside AnimatedConfirmDialog and reports the chosen date in milliseconds.
 * DatePickerPanel remembers an editing flag and a millisState seeded from millis. It passes
 * DatePickerPanelContent to the dialog as its body, and inside that content DateSelector writes
 * each picked value into millisState through setMillis. The onPause lambda handed to the dialog
 * reads millisState and forwards it to onDateChosen. Both composables build dirty bits from their
 * changed flags to decide whether to skip, and each registers a restart scope that calls it again
 * with the same arguments.
 */
package com.torvovan.timetracker.ui.timer2

import app.ui.*
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.columnMeasurePolicy
import b.c.b.d.az
import b.c.b.d.f_2
import app.ui.af
import app.ui.ah
import app.ui.ap
import app.ui.bU
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.MutableState
import b.c.e.updateChangedFlags
import b.c.e.ab
import b.c.e.bF
import b.c.e.Updater
import b.c.e.d.v
import b.c.e.currentCompositeKeyHash
import androidx.compose.runtime.Composer
import b.c.f.b_2
import b.c.f.materializeModifier
import androidx.compose.ui.layout.MeasurePolicy
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.AnimatedConfirmDialog
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier

fun DatePickerPanel(
    title: String,
    millis: Long,
    doneText: String,
    onDateChosen: (Long?) -> Unit,
    onDismiss: () -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(1485489717)
    var dirty = changed
    // Each parameter owns a 3-bit slot in changed. When the caller left a slot at 0, the composer
    // is asked, and the slot gets its "different" value (4, 32, 256, 2048, 16384) or its "same"
    // value (2, 16, 128, 1024, 8192).
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.changed(title)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(millis)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changed(doneText)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDateChosen)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onDismiss)) 16384 else 8192)
    }
    // 0x2493 tests bit 0 plus the low bit of each of the five slots. If every argument is
    // unchanged, dirty holds 2+16+128+1024+8192 = 9362, which matches, so the body is skipped
    // while the composer is skipping.
    if ((dirty and 0x2493) == 9362 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Remembered flag that the pause action switches off
        composer.startReplaceGroup(1774390159)
        val editingSlot = composer.rememberedValue()
        val editing: MutableState<*> = if (editingSlot == Composer.Empty) {
            val created: MutableState<*> = bF.a(true, null, 2, null)
            composer.updateRememberedValue(created)
            created
        } else {
            editingSlot as MutableState<*>
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1774391811)
        val millisSlot = composer.rememberedValue()
        val millisState: MutableState<*> = if (millisSlot == Composer.Empty) {
            // The state is seeded from millis only when the slot is empty, so a later millis
            // argument does not overwrite a value already held here.
            val created: MutableState<*> = bF.a(millis, null, 2, null)
            composer.updateRememberedValue(created)
            created
        } else {
            millisSlot as MutableState<*>
        }
        composer.endReplaceGroup()

        val running = editing.value as Boolean

        composer.startReplaceGroup(1774398130)
        // 0x1c00 is onDateChosen's slot, and 2048 means a new instance. The lambda is rebuilt in
        // that case so that it calls the current callback rather than the one captured at first
        // composition.
        val pauseChanged = (dirty and 0x1c00) == 2048
        val pauseSlot = composer.rememberedValue()
        val onPause: () -> Unit = if (pauseChanged || pauseSlot == Composer.Empty) {
            val created: () -> Unit = {
                editing.a(false)
                onDateChosen(millisState.value as Long?)
            }
            composer.updateRememberedValue(created as Any)
            created
        } else {
            pauseSlot as () -> Unit
        }
        composer.endReplaceGroup()

        composer.startReplaceGroup(1774401010)
        val stopSlot = composer.rememberedValue()
        // An empty lambda is stored once, so the dialog receives the same instance on every
        // recomposition.
        val onStop: () -> Unit = if (stopSlot == Composer.Empty) {
            val created: () -> Unit = { }
            composer.updateRememberedValue(created as Any)
            created
        } else {
            stopSlot as () -> Unit
        }
        composer.endReplaceGroup()

        // dirty shr 6 moves doneText's slot (bits 7 to 9) into bits 1 to 3, and 0xe keeps only
        // those bits. The dialog's first argument thus inherits doneText's changed state: a
        // changed doneText gives 256 shr 6 = 4.
        AnimatedConfirmDialog(
            doneText, null, null, 0L, false, running, false, false, false, onPause, onStop,
            v.a(927922309, true, DatePickerPanelContent(title, onDismiss, millis, millisState), composer, 54) as (Composer, Int) -> Unit,
            composer,
            0x180000 or (0xe and (dirty shr 6)), 54, 414
        )
    }
    // Re-run with the same arguments on recomposition
    composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
        DatePickerPanel(title, millis, doneText, onDateChosen, onDismiss, nextComposer, updateChangedFlags(changed or 1))
    }
}

/**
 * Shows a column containing a themed date picker seeded from value, and reports the picker's
 * selection through onValueChanged.
 */
fun DateSelector(
    value: Long,
    onValueChanged: (Long?) -> Unit,
    onDone: () -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    val composer = parentComposer.startRestartGroup(1735051777)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.changed(value)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onValueChanged)) 32 else 16)
    }
    // 0x13 covers bit 0 and the low bits of value and onValueChanged, and 18 = 2+16 means both are
    // unchanged. onDone takes no part in this test.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val arrangement = f_2.a(Dp.c(8.0f)) as f_2.d_2
        val modifier: Modifier = Modifier
        val measurePolicy: MeasurePolicy = columnMeasurePolicy(arrangement, b_2.a_2.m(), composer, 6)
        // The node's inputs are gathered first: the measure policy, the composite key hash, the
        // current locals and the materialized modifier.
        val keyHash = currentCompositeKeyHash(composer, 0)
        val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
        val materialized: Modifier = materializeModifier(composer, modifier)
        val factory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created on first insertion; on later compositions the existing node is
        // reused.
        if (composer.inserting) {
            composer.createNode(factory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // The key hash is pushed to the node only when inserting or when it differs from the
        // remembered one, which avoids repeating the call on every recomposition.
        if (composer.inserting || composer.rememberedValue() != keyHash) {
            composer.updateRememberedValue(keyHash as Any)
            composer.apply(keyHash, setKeyHash)
        }
        Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier())

        // 0xe and dirty passes value's slot through, so the picker sees whether value changed.
        val pickerState: bU = ap.a(value, null, null, 0, null, composer, 0xe and dirty, 30)
        val pickerModifier: Modifier = az.a(Modifier, Dp.c(16.0f))
        val defaultColors: af = ah.a.a(composer, 6)
        // All colors come from ThemeManager. The button background colour fills four of the slots,
        // and every other slot is left at 0L.
        val background = ThemeManager.defaultColors.backgroundColor.color.value.toLong()
        val selectedDayColor = ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong()
        val todayBorderColor = ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong()
        val todayColor = ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong()
        val colors: af = af.a(
            defaultColors, background, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong(), 0L, 0L, 0L, 0L, 0L, selectedDayColor, 0L,
            todayColor, todayBorderColor, 0L, 0L, 0L, null, 31848446
        )
        ap.a(pickerState, pickerModifier, null, DatePickerSlots.emptyTitle, null, false, colors, composer, 3120, 52)

        // Hands the picked value to the caller whenever it changes
        val selected = pickerState.c()
        composer.startReplaceGroup(-1784172589)
        // (dirty and 0x70) == 32 means onValueChanged is a new instance. The effect lambda is also
        // rebuilt when pickerState itself changes, so it never reads a stale state or callback.
        val effectChanged = ((dirty and 0x70) == 32) or composer.changed(pickerState)
        val effectSlot = composer.rememberedValue()
        val effect: suspend CoroutineScope.() -> Unit = if (effectChanged || effectSlot == Composer.Empty) {
            val created: suspend CoroutineScope.() -> Unit = {
                onValueChanged(pickerState.c())
            }
            composer.updateRememberedValue(created)
            created
        } else {
            effectSlot as suspend CoroutineScope.() -> Unit
        }
        composer.endReplaceGroup()
        // selected is passed together with the effect, so a new selection from pickerState reaches
        // onValueChanged.
        ab.a(selected, effect, composer, 0)
        // Closes the column node opened by startReusableNode, so the picker becomes a child of
        // that column.
        composer.endNode()
    }
    composer.endRestartGroup()?.updateScope { nextComposer: Composer, _: Int ->
        DateSelector(value, onValueChanged, onDone, nextComposer, updateChangedFlags(changed or 1))
    }
}

/**
 * Used by DatePickerPanelContent to write each picked value into the state that DatePickerPanel's
 * onPause reads.
 */
fun setMillis(state: MutableState<*>, value: Long?) {
    state.a(value)
}
