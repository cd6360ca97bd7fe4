/*
 * Builds the content of a time dialog as a full-width column: a titled list with a close callback,
 * a spacer, and a call that gets the entry's time and a callback for new times. The composer calls
 * are written out by hand. Each remembered value sits in its own replace group, whose fixed key
 * must stay unchanged between passes. A picked time goes through applyPickedTime, which writes
 * zero-padded hour:minute text into a remembered state and stores the LocalTime on the entry.
 * Closing only clears entry.visible.
 */
package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.f.s.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import b.c.b.d.columnMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.Spacer
import b.c.b.d.f_2
import b.c.e.aB
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import androidx.compose.runtime.Composer
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import b.c.f.s.bb
import b.c.f.t.t
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.g.WebUtils
import kotlinx.datetime.LocalDate
import kotlinx.datetime.LocalTime
import kotlinx.datetime.UtcOffset
import kotlinx.datetime.atDate
import kotlinx.datetime.format
import kotlinx.datetime.format.DateTimeComponents
import kotlinx.datetime.format.DateTimeFormat
import kotlinx.datetime.format.DateTimeFormatBuilder
import kotlinx.datetime.format.Padding
import kotlinx.datetime.format.char
import kotlinx.datetime.toInstant

/**
 * Matches the (Composer, Int) -> Unit shape of a composable lambda and holds only the entry; every
 * other value lives in the composer's remembered slots.
 */
internal class TimePickerDialogContent(
    private val entry: TimePickerDialogState
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits are 2 the inputs are marked unchanged, so the whole body is
        // skipped if the composer allows it; any other value runs everything.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier.fillMaxWidth()
            val alignment = Alignment.CenterHorizontally
            val arrangement = Arrangement.Top
            val measurePolicy = columnMeasurePolicy(arrangement, alignment, composer, 48)
            val compositeKeyHash = currentCompositeKeyHash(composer, 0)
            val locals = composer.currentCompositionLocalMap
            val materialized = materializeModifier(composer, modifier)
            val factory = ComposeUiNode.Companion.getConstructor()
            // Layout node set up by hand: measure policy, locals, key hash and modifier.
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // A new layout node is created only while inserting, which is the first composition;
            // later passes reuse the existing node and only refresh its properties.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The key hash is applied only on insert or when it differs from the remembered one,
            // so an unchanged hash costs no node update.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier())

            composer.startReplaceGroup(-104708161)
            val cachedText = composer.rememberedValue()
            val timeText: aB
            // Composer.Empty means nothing is stored yet, so the first pass creates an empty
            // string state and remembers it; later passes get the same state back, and the time
            // text survives recomposition.
            if (cachedText === Composer.Empty) {
                val created = mutableStateOf("")
                composer.updateRememberedValue(created)
                timeText = created
            } else {
                timeText = cachedText as aB
            }
            composer.endReplaceGroup()

            val title = entry.title ?: ""
            // Nothing is added to this list, so showTitledList always receives an empty one.
            val items = ArrayList<ActionItem>()
            composer.startReplaceGroup(-104701068)
            val entryChanged = composer.changed(entry)
            val cachedClose = composer.rememberedValue()
            val onClose: () -> Unit
            // The close lambda is rebuilt only when composer.changed reports a different entry,
            // which keeps its identity stable across passes otherwise.
            if (entryChanged || cachedClose === Composer.Empty) {
                val created: () -> Unit = { hideDialog(entry) }
                composer.updateRememberedValue(created)
                onClose = created
            } else {
                onClose = cachedClose as () -> Unit
            }
            composer.endReplaceGroup()
            showTitledList(title, items, onClose, composer, 0)
            Spacer(aV.b(Modifier, b.c.f.t.f_2.c(10.0f)), composer, 6)

            composer.startReplaceGroup(-104694341)
            val cachedBuilder = composer.rememberedValue()
            val formatBuilder: DateTimeFormatBuilder.WithDateTimeComponents.() -> Unit
            // The builder reads no inputs, so it is created once and then reused from the slot.
            if (cachedBuilder === Composer.Empty) {
                val created: DateTimeFormatBuilder.WithDateTimeComponents.() -> Unit = { buildTimeFormat(this) }
                composer.updateRememberedValue(created)
                formatBuilder = created
            } else {
                formatBuilder = cachedBuilder as DateTimeFormatBuilder.WithDateTimeComponents.() -> Unit
            }
            composer.endReplaceGroup()
            // Only the builder lambda is cached; a new Format object is built on every pass.
            val format = DateTimeComponents.Format(formatBuilder)

            val pickerState = d.a.a.a.q.a(false, null, 0L, null, composer, 6, 14)
            val time = entry.time
            val size = b.c.f.t.g_2.b(b.c.f.t.f_2.c(200.0f), b.c.f.t.f_2.c(200.0f))
            // The accent is the theme's button background colour value, converted to Long.
            val accent = ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong()
            // Only the second argument is set, to t.a(40); every other argument is zero or null.
            val textStyle = bb(0L, t.a(40), null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, 0, 0,
                0L, null, null, null, 0, 0, null, 16777213)

            composer.startReplaceGroup(-104677432)
            // changedInstance compares by identity, and format is a new object on each pass, so
            // this callback is rebuilt on each recomposition that reaches this point.
            val updateChanged = composer.changedInstance(format) or composer.changed(entry)
            val cachedUpdate = composer.rememberedValue()
            val onTimeChange: (LocalTime) -> Unit
            if (updateChanged || cachedUpdate === Composer.Empty) {
                val created: (LocalTime) -> Unit = { picked -> applyPickedTime(format, entry, timeText, picked) }
                composer.updateRememberedValue(created)
                onTimeChange = created
            } else {
                onTimeChange = cachedUpdate as (LocalTime) -> Unit
            }
            composer.endReplaceGroup()
            d.a.a.a_2.a(null, time, null, null, null, size, 0, textStyle, accent, pickerState, onTimeChange, composer,
                12779520, 0, 93)
            // Closes the node opened by startReusableNode; the two calls must stay paired for the
            // composer's groups to line up.
            composer.endNode()
        }
    }
}

private fun hideDialog(entry: TimePickerDialogState) {
    // Only the flag is cleared; the time text and entry.time keep their last values.
    entry.visible = false
}

/**
 * Zero padding gives two-digit fields, so 9:05 is written as "09:05".
 */
private fun buildTimeFormat(builder: DateTimeFormatBuilder.WithDateTimeComponents) {
    builder.hour(Padding.ZERO)
    builder.char(':')
    builder.minute(Padding.ZERO)
}

@OptIn(kotlin.time.ExperimentalTime::class)
private fun applyPickedTime(
    format: DateTimeFormat<DateTimeComponents>,
    entry: TimePickerDialogState,
    timeText: aB,
    time: LocalTime
) {
    WebUtils.touch(10L)
    // Any fixed date works here; only the time part ends up in the text.
    val text = time.atDate(LocalDate(2024, 1, 1)).toInstant(UtcOffset.ZERO).format(format)
    // The shown text and entry.time are both set from the same picked value, which keeps them in
    // step.
    timeText.a(text)
    entry.time = time
}
