/*
 * Renders one timer entry as a Compose UI tree and keeps the entry's FormState in step with it.
 * TimerContent remembers a start timestamp and an elapsed counter, builds suspend blocks that tick
 * the time, copy the switch flag, split the formatted time into fields and copy the description,
 * and hands each to ab.a together with the values it follows; every block writes back into state.
 * The layout opens nested rows, boxes and columns that endNode must close in exact reverse order.
 * While state.isRunning is true the formatted elapsed time is shown. Otherwise hour and minute
 * fields plus a clock icon send "hours:minutes" to onTimeEntered, and a start/stop box flips
 * isRunning, reports it through onRunningChanged and lets AnimatedToggle swap its icon.
 */
package com.torvovan.timetracker.screen.gradient
import b.c.a.a
import b.c.b.d.a
import b.c.f.t.*
import b.c.e.*

import b.c.a.C
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.ui.text.font.FontWeight
import b.c.a.ac
import b.c.b.d.columnMeasurePolicy
import b.c.b.d.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.Spacer
import b.c.b.d.f_2
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.c.bj
import b.c.e.aB
import b.c.e.ab
import b.c.e.bZ
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.mutableStateOf
import b.c.f.b_2
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import b.c.f.t.t
import com.torvovan.timetracker.ui.common.LinkText
import com.torvovan.timetracker.ui.common.Separator
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.timer.SwitchState
import com.torvovan.timetracker.ui.timer.LabeledTextField
import com.torvovan.timetracker.ui.timer.ToggleSwitch
import com.torvovan.timetracker.delayedclicks.delayedClickable
import com.torvovan.timetracker.theme2.ThemeManager
import compose.icons.fontawesomeicons.regular.Clock
import compose.icons.fontawesomeicons.Regular
import compose.icons.FontAwesomeIcons
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import androidx.compose.runtime.internal.ComposableLambda

/**
 * Emits nodes directly through parentComposer, so every start call must meet its matching end call
 * in the same order. changed carries the caller's change bits, three per parameter above bit 0:
 * mask 0xe for state, 0x70 for formatTime, 0x380 for onRunningChanged and 0x1c00 for
 * onTimeEntered.
 */
fun TimerContent(
    state: FormState,
    formatTime: (Long) -> String,
    onRunningChanged: (Boolean) -> Unit,
    onTimeEntered: (FormState, String) -> Unit,
    parentComposer: Composer,
    changed: Int
) {
    // The restart group is closed by endRestartGroup at the bottom on both the skip path and the
    // full path.
    val composer = parentComposer.startRestartGroup(-566862077)
    var dirty = changed
    // When the caller left state's status open (bits 0b110 clear), the composer compares it and
    // records 4 for changed or 2 for same. The next three checks do the same for the lambdas by
    // instance, each three bits higher.
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.changed(state)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(formatTime)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.changedInstance(onRunningChanged)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(onTimeEntered)) 2048 else 1024)
    }
    // 0x493 keeps bit 0 and the low "same" bit of each of the four slots, and 1170 is 0x492. Every
    // parameter must report same and no force bit may be set before the body is skipped. Example:
    // with state changed its slot holds 4 instead of 2, the masked value becomes 0x490 and the
    // body runs.
    if ((dirty and 0x493) == 1170 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // Each remembered value sits in its own replace group with a fixed key, so its slot stays
        // tied to it across recompositions.
        composer.startReplaceGroup(351167497)
        // On first composition rememberedValue returns Composer.Empty, so a state holding 0 is
        // created and stored. Later compositions get the same object back, which keeps the start
        // time across recompositions. The elapsed state below follows the same pattern.
        val startCached = composer.rememberedValue()
        val startMillisState = (if (startCached == Composer.Empty) {
            val created = mutableStateOf(0L)
            composer.updateRememberedValue(created)
            created
        } else {
            startCached
        }) as aB
        composer.endReplaceGroup()

        composer.startReplaceGroup(351171337)
        val elapsedCached = composer.rememberedValue()
        val elapsedState = (if (elapsedCached == Composer.Empty) {
            val created = mutableStateOf(0L)
            composer.updateRememberedValue(created)
            created
        } else {
            elapsedCached
        }) as aB
        composer.endReplaceGroup()

        // Read once for ab.a; the ticker block checks state.isRunning again itself when it runs,
        // not this copy.
        val running: Boolean = state.isRunning
        composer.startReplaceGroup(351177142)
        // True only when state was found changed. A new ticker capturing the new state then
        // replaces the cached one; otherwise the cached block, bound to the state it first
        // captured, is reused.
        val stateChanged = (dirty and 0xe) == 4
        val tickerCached = composer.rememberedValue()
        val ticker = if (stateChanged || tickerCached == Composer.Empty) {
            // While running, derives the elapsed seconds from the start timestamp on every tick
            val block: suspend CoroutineScope.() -> Unit = {
                if (state.isRunning) {
                    // Back-dates the start by the seconds already stored so a resumed timer keeps
                    // counting. With elapsedSeconds 90 and now T, the start becomes T − 90000 ms.
                    setActivityStartMillis(
                        startMillisState,
                        Clock.System.now().toEpochMilliseconds() - state.elapsedSeconds * 1000L
                    )
                    // The loop has no exit condition; it ends only if the coroutine running it is
                    // cancelled or a call inside throws.
                    while (true) {
                        val now = Clock.System.now().toEpochMilliseconds()
                        // Integer division truncates. With the example start, now = T + 1999 ms
                        // gives 91999 / 1000 = 91.
                        setElapsedSeconds(elapsedState, (now - startMillisState.activityStartMillis) / 1000L)
                        // Storing the count in state means a later run of the block back-dates
                        // from it.
                        state.elapsedSeconds = elapsedState.elapsedSeconds
                        // The one-second wait runs on Dispatchers.Main. The value is written
                        // before each wait, so the first update lands right after the start.
                        withContext(Dispatchers.Main) { delay(1000L) }
                    }
                }
            }
            composer.updateRememberedValue(block)
            block
        } else {
            @Suppress("UNCHECKED_CAST")
            tickerCached as suspend CoroutineScope.() -> Unit
        }
        composer.endReplaceGroup()
        // ticker goes to ab.a together with running.
        ab.a(running, ticker, composer, 0)

        // Outer row
        val outerRowModifier = aV.b(Modifier, 0.0f, 1)
        val outerRowPolicy = rowMeasurePolicy(f_2.a(), b_2.a_2.j(), composer, 0)
        val outerRowHash = currentCompositeKeyHash(composer, 0)
        val outerRowLocals = composer.currentCompositionLocalMap
        val outerRowMaterialized = materializeModifier(composer, outerRowModifier)
        val outerRowFactory = ComposeUiNode.Companion.getConstructor()
        // Guard before any node work; invalidApplier is reached only when the composer's applier
        // fails this type check.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        // Every layout node below uses this sequence. It creates a node on first insertion or
        // reuses the existing one, then sets the measure policy, composition locals, composite key
        // hash and modifier. The hash is re-applied only when it differs from the remembered one.
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(outerRowFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, outerRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, outerRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setOuterRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != outerRowHash) {
            composer.updateRememberedValue(outerRowHash)
            composer.apply(outerRowHash, setOuterRowHash)
        }
        Updater.set(composer, outerRowMaterialized, ComposeUiNode.Companion.getSetModifier())
        // Kept because the content box modifier below is built through this scope; the header row
        // repeats this for the info column.
        val outerRowScope: RowScope = aT.a

        composer.startReplaceGroup(1706256254)
        // A fresh SwitchState seeded from state.isChecked is built on every composition, but only
        // the first is remembered. After that, state.isChecked no longer seeds the switch and each
        // fresh instance is dropped.
        val freshSwitchState = SwitchState()
        freshSwitchState.checked = state.isChecked
        composer.startReplaceGroup(-107706273)
        val switchCached = composer.rememberedValue()
        val switchState = (if (switchCached == Composer.Empty) {
            composer.updateRememberedValue(freshSwitchState)
            freshSwitchState
        } else {
            switchCached
        }) as SwitchState
        composer.endReplaceGroup()
        composer.endReplaceGroup()

        val checked = switchState.checked
        composer.startReplaceGroup(870584386)
        // Rebuilds the sync block when state changed or switchState differs from the last
        // composition, because the block captures both.
        val switchKeyChanged = ((dirty and 0xe) == 4) or composer.changed(switchState)
        val syncCached = composer.rememberedValue()
        val syncChecked = if (switchKeyChanged || syncCached == Composer.Empty) {
            // Copies the switch's current checked flag into state.isChecked each time it runs.
            val block: suspend CoroutineScope.() -> Unit = {
                state.isChecked = switchState.checked
            }
            composer.updateRememberedValue(block)
            block
        } else {
            @Suppress("UNCHECKED_CAST")
            syncCached as suspend CoroutineScope.() -> Unit
        }
        composer.endReplaceGroup()
        // syncChecked goes to ab.a with checked, the switch value read before the block was
        // chosen.
        ab.a(checked, syncChecked, composer, 0)

        // Switch box
        val switchBoxModifier = aV.a(Modifier, b.c.f.t.f_2.c(50.0f))
        val switchBoxPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
        val switchBoxHash = currentCompositeKeyHash(composer, 0)
        val switchBoxLocals = composer.currentCompositionLocalMap
        val switchBoxMaterialized = materializeModifier(composer, switchBoxModifier)
        val switchBoxFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(switchBoxFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, switchBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, switchBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setSwitchBoxHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != switchBoxHash) {
            composer.updateRememberedValue(switchBoxHash)
            composer.apply(switchBoxHash, setSwitchBoxHash)
        }
        Updater.set(composer, switchBoxMaterialized, ComposeUiNode.Companion.getSetModifier())

        composer.startReplaceGroup(-988180133)
        // The remembered handler ignores its argument, so checked reaches state only through
        // syncChecked.
        val onSwitchCached = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val onSwitchChange = (if (onSwitchCached == Composer.Empty) {
            // The switch state itself is observed by the effect above
            val handler: (Boolean) -> Unit = { _ -> }
            composer.updateRememberedValue(handler)
            handler
        } else {
            onSwitchCached
        }) as (Boolean) -> Unit
        composer.endReplaceGroup()
        // Passing the remembered switchState makes the switch act on the same object that
        // syncChecked copies from.
        ToggleSwitch(
            switchState, 0.0f, 0L, 0, false, false, false, onSwitchChange,
            (TimerComposables.getEmptyContent() as ComposableLambda)::invoke, composer, 113246208, 126
        )
        // Closes the switch box; the content box that follows is its sibling inside the outer row.
        composer.endNode()

        // Content box
        val contentBoxModifier = aV.b(outerRowScope.a(Modifier, 1.0f, false, 2, null), 0.0f, 1)
        val contentBoxPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
        val contentBoxHash = currentCompositeKeyHash(composer, 0)
        val contentBoxLocals = composer.currentCompositionLocalMap
        val contentBoxMaterialized = materializeModifier(composer, contentBoxModifier)
        val contentBoxFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(contentBoxFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, contentBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, contentBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setContentBoxHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != contentBoxHash) {
            composer.updateRememberedValue(contentBoxHash)
            composer.apply(contentBoxHash, setContentBoxHash)
        }
        Updater.set(composer, contentBoxMaterialized, ComposeUiNode.Companion.getSetModifier())

        // Content column
        val contentColumnModifier = aV.b(Modifier, 0.0f, 1)
        val contentColumnPolicy = columnMeasurePolicy(f_2.c(), b_2.a_2.m(), composer, 0)
        val contentColumnHash = currentCompositeKeyHash(composer, 0)
        val contentColumnLocals = composer.currentCompositionLocalMap
        val contentColumnMaterialized = materializeModifier(composer, contentColumnModifier)
        val contentColumnFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(contentColumnFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, contentColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, contentColumnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setContentColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != contentColumnHash) {
            composer.updateRememberedValue(contentColumnHash)
            composer.apply(contentColumnHash, setContentColumnHash)
        }
        Updater.set(composer, contentColumnMaterialized, ComposeUiNode.Companion.getSetModifier())

        // Header row
        val headerRowModifier = aV.b(Modifier, 0.0f, 1)
        val headerRowPolicy = rowMeasurePolicy(f_2.a(), b_2.a_2.j(), composer, 0)
        val headerRowHash = currentCompositeKeyHash(composer, 0)
        val headerRowLocals = composer.currentCompositionLocalMap
        val headerRowMaterialized = materializeModifier(composer, headerRowModifier)
        val headerRowFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(headerRowFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, headerRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, headerRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setHeaderRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != headerRowHash) {
            composer.updateRememberedValue(headerRowHash)
            composer.apply(headerRowHash, setHeaderRowHash)
        }
        Updater.set(composer, headerRowMaterialized, ComposeUiNode.Companion.getSetModifier())
        val headerRowScope: RowScope = aT.a

        // Info column
        val infoColumnModifier = headerRowScope.a(Modifier, 1.0f, false, 2, null)
        val infoColumnPolicy = columnMeasurePolicy(f_2.c(), b_2.a_2.m(), composer, 0)
        val infoColumnHash = currentCompositeKeyHash(composer, 0)
        val infoColumnLocals = composer.currentCompositionLocalMap
        val infoColumnMaterialized = materializeModifier(composer, infoColumnModifier)
        val infoColumnFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(infoColumnFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, infoColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, infoColumnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setInfoColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != infoColumnHash) {
            composer.updateRememberedValue(infoColumnHash)
            composer.apply(infoColumnHash, setInfoColumnHash)
        }
        Updater.set(composer, infoColumnMaterialized, ComposeUiNode.Companion.getSetModifier())

        // Issue key row
        val keyRowAlignment = b_2.a_2.k()
        val keyRowModifier = Modifier
        val keyRowPolicy = rowMeasurePolicy(f_2.a(), keyRowAlignment, composer, 48)
        val keyRowHash = currentCompositeKeyHash(composer, 0)
        val keyRowLocals = composer.currentCompositionLocalMap
        val keyRowMaterialized = materializeModifier(composer, keyRowModifier)
        val keyRowFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(keyRowFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, keyRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, keyRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setKeyRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != keyRowHash) {
            composer.updateRememberedValue(keyRowHash)
            composer.apply(keyRowHash, setKeyRowHash)
        }
        Updater.set(composer, keyRowMaterialized, ComposeUiNode.Companion.getSetModifier())
        // The link target is a fixed prefix followed by state.issueKey; the same key is the
        // visible link text, drawn with FontWeight.Bold.
        val issueUrl = "https://issues.example/browse/" + state.issueKey
        val issueKey = state.issueKey
        LinkText(issueUrl, issueKey, null, FontWeight.Bold, null, composer, 3072, 20)
        // Closes the key row; the detail column is its sibling in the info column.
        composer.endNode()

        // Detail column
        val detailColumnModifier = Modifier
        val detailColumnPolicy = columnMeasurePolicy(f_2.c(), b_2.a_2.m(), composer, 0)
        val detailColumnHash = currentCompositeKeyHash(composer, 0)
        val detailColumnLocals = composer.currentCompositionLocalMap
        val detailColumnMaterialized = materializeModifier(composer, detailColumnModifier)
        val detailColumnFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(detailColumnFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, detailColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, detailColumnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setDetailColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != detailColumnHash) {
            composer.updateRememberedValue(detailColumnHash)
            composer.apply(detailColumnHash, setDetailColumnHash)
        }
        Updater.set(composer, detailColumnMaterialized, ComposeUiNode.Companion.getSetModifier())
        // issue may be null, and the safe call then passes a null title to textField.
        val issue = state.workTable.issue
        textField(
            issue?.issueTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, false, false, false, composer, 0, 0, 1048574
        )

        // Time row
        val timeRowAlignment = b_2.a_2.k()
        // The time row holds either the running time text or the hour and minute inputs with their
        // unit labels and submit icon.
        val timeRowModifier = aV.a(Modifier, b.c.f.t.f_2.c(160.0f))
        val timeRowPolicy = rowMeasurePolicy(f_2.a(), timeRowAlignment, composer, 48)
        val timeRowHash = currentCompositeKeyHash(composer, 0)
        val timeRowLocals = composer.currentCompositionLocalMap
        val timeRowMaterialized = materializeModifier(composer, timeRowModifier)
        val timeRowFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(timeRowFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, timeRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, timeRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setTimeRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != timeRowHash) {
            composer.updateRememberedValue(timeRowHash)
            composer.apply(timeRowHash, setTimeRowHash)
        }
        Updater.set(composer, timeRowMaterialized, ComposeUiNode.Companion.getSetModifier())

        // Each field state is wrapped in a Ref.ObjectRef. The suspend blocks and the click handler
        // capture the ref and reach the state through element.
        val hoursRef = Ref.ObjectRef<aB>()
        composer.startReplaceGroup(-1299856814)
        val hoursCached = composer.rememberedValue()
        // Starts as a state holding an empty TextFieldState. The minute and second states follow
        // with their own group keys, so each keeps its slot.
        val hoursState = (if (hoursCached == Composer.Empty) {
            val created = mutableStateOf(TextFieldState(""))
            composer.updateRememberedValue(created)
            created
        } else {
            hoursCached
        }) as aB
        composer.endReplaceGroup()
        hoursRef.element = hoursState

        val minutesRef = Ref.ObjectRef<aB>()
        composer.startReplaceGroup(-1299853774)
        val minutesCached = composer.rememberedValue()
        val minutesState = (if (minutesCached == Composer.Empty) {
            val created = mutableStateOf(TextFieldState(""))
            composer.updateRememberedValue(created)
            created
        } else {
            minutesCached
        }) as aB
        composer.endReplaceGroup()
        minutesRef.element = minutesState

        val secondsRef = Ref.ObjectRef<aB>()
        composer.startReplaceGroup(-1299850798)
        val secondsCached = composer.rememberedValue()
        val secondsState = (if (secondsCached == Composer.Empty) {
            val created = mutableStateOf(TextFieldState(""))
            composer.updateRememberedValue(created)
            created
        } else {
            secondsCached
        }) as aB
        composer.endReplaceGroup()
        // secondsState receives the third part written by splitTimeParts.
        secondsRef.element = secondsState

        // Not remembered, so a new block is built on every composition. It splits
        // formatTime(state.elapsedSeconds) into the three field states.
        val splitOnRunning: suspend CoroutineScope.() -> Unit = {
            splitTimeParts(formatTime, hoursRef, minutesRef, secondsRef, state.elapsedSeconds)
        }
        // splitOnRunning goes to ab.a with state.isRunning as the value it follows.
        ab.a(state.isRunning, splitOnRunning, composer, 0)
        // Running shows the formatted time as plain text; stopped shows editable hour and minute
        // fields. Each branch has its own replace group key, so switching branches replaces the
        // subtree instead of mixing their slots.
        if (state.isRunning) {
            composer.startReplaceGroup(-1639664982)
            // Shows formatTime's output for the stored elapsedSeconds as read during this
            // composition.
            textField(
                formatTime(state.elapsedSeconds), null, 0L, t.a(21), null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, false, false, false, composer, 3072, 0, 1048566
            )
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(-1639019190)
            val hoursField = hoursRef.element
            val hoursEnabled = !state.isRunning
            val hoursModifier = aV.a(Modifier, b.c.f.t.f_2.c(30.0f))
            val hoursKeyboard = b.c.f.s.c.t.g()
            // Passes the ref's current state, so this field edits the same TextFieldState that the
            // submit handler reads.
            LabeledTextField(
                hoursField, false, null, null, false, hoursModifier, null, null, false, hoursKeyboard,
                b.c.f.s.f.h.c(), 0L, false, 2, hoursEnabled, false, null, null, composer, 805503360, 3072, 235994
            )
            Spacer(aV.a(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)
            textField(
                "h", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false,
                false, composer, 6, 0, 1048574
            )
            Spacer(aV.a(Modifier, b.c.f.t.f_2.c(10.0f)), composer, 6)
            val minutesField = minutesRef.element
            val minutesEnabled = !state.isRunning
            val minutesModifier = aV.a(Modifier, b.c.f.t.f_2.c(30.0f))
            val minutesKeyboard = b.c.f.s.c.t.g()
            LabeledTextField(
                minutesField, false, null, null, false, minutesModifier, null, null, false, minutesKeyboard,
                b.c.f.s.f.h.c(), 0L, false, 2, minutesEnabled, false, null, null, composer, 805503360, 3072, 235994
            )
            Spacer(aV.a(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)
            textField(
                "m", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false,
                false, composer, 6, 0, 1048574
            )
            Spacer(aV.a(Modifier, b.c.f.t.f_2.c(10.0f)), composer, 6)
            // The clock icon acts as the submit control for the entered time.
            val submitIcon = FontAwesomeIcons.Regular.Clock
            // The tint is taken from ThemeManager's default font color, converted to Long.
            val submitTint = ThemeManager.defaultColors.fontColor.color.value.toLong()
            // Submits the entered time as "hours:minutes"
            bj.a(
                submitIcon, null,
                aV.c(Modifier, b.c.f.t.f_2.c(15.0f)).delayedClickable {
                    // Only hours and minutes are joined, as typed. Example: hours "2" and minutes
                    // "15" send "2:15" together with state.
                    onTimeEntered(
                        state,
                        (hoursRef.element.value as TextFieldState).text.toString() + ":" + (minutesRef.element.value as TextFieldState).text
                    )
                },
                submitTint, composer, 48, 0
            )
            // Same body as splitOnRunning, but handed to ab.a with both state.elapsedSeconds and
            // state.isRunning.
            val splitOnChange: suspend CoroutineScope.() -> Unit = {
                splitTimeParts(formatTime, hoursRef, minutesRef, secondsRef, state.elapsedSeconds)
            }
            ab.a(state.elapsedSeconds, state.isRunning, splitOnChange, composer, 0)
            composer.endReplaceGroup()
        }
        // These three endNode calls close the time row, the detail column and the info column. An
        // empty replace group sits between the second and the third.
        composer.endNode()
        composer.endNode()
        composer.startReplaceGroup(-184882264)
        composer.endReplaceGroup()
        composer.endNode()

        // Start/stop button box
        val toggleBoxAlignment = b_2.a_2.e()
        // The start/stop box is the info column's sibling in the header row; the clickable button
        // box nests inside it.
        val toggleBoxModifier = aV.a(aV.b(Modifier, b.c.f.t.f_2.c(70.0f)), b.c.f.t.f_2.c(70.0f))
        val toggleBoxPolicy = maybeCachedBoxMeasurePolicy(toggleBoxAlignment, false)
        val toggleBoxHash = currentCompositeKeyHash(composer, 0)
        val toggleBoxLocals = composer.currentCompositionLocalMap
        val toggleBoxMaterialized = materializeModifier(composer, toggleBoxModifier)
        val toggleBoxFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(toggleBoxFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, toggleBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, toggleBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setToggleBoxHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != toggleBoxHash) {
            composer.updateRememberedValue(toggleBoxHash)
            composer.apply(toggleBoxHash, setToggleBoxHash)
        }
        Updater.set(composer, toggleBoxMaterialized, ComposeUiNode.Companion.getSetModifier())

        val toggleButtonBase = az.a(aV.c(Modifier, b.c.f.t.f_2.c(60.0f)), b.c.f.t.f_2.c(5.0f))
        composer.startReplaceGroup(-184649913)
        // Rebuilds the handler when state or onRunningChanged changed, since 0x380 masks
        // onRunningChanged's three bits and 256 marks it changed. Example: dirty 0x492 has state
        // bits 2 and lambda bits 128, so the cached handler is reused.
        val toggleKeyChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
        val toggleCached = composer.rememberedValue()
        @Suppress("UNCHECKED_CAST")
        val onToggle = (if (toggleKeyChanged || toggleCached == Composer.Empty) {
            // Flips the flag first, then reports the new value, so onRunningChanged(true) follows
            // a start and onRunningChanged(false) follows a stop.
            val handler: () -> Unit = {
                state.isRunning = !state.isRunning
                onRunningChanged(state.isRunning)
            }
            composer.updateRememberedValue(handler as Any)
            handler
        } else {
            toggleCached
        }) as () -> Unit
        composer.endReplaceGroup()
        // delayedClickable receives the remembered handler, so clicks always act on the state
        // captured when it was last rebuilt.
        val toggleButtonModifier = toggleButtonBase.delayedClickable(onToggle)
        val toggleButtonPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.e(), false)
        val toggleButtonHash = currentCompositeKeyHash(composer, 0)
        val toggleButtonLocals = composer.currentCompositionLocalMap
        val toggleButtonMaterialized = materializeModifier(composer, toggleButtonModifier)
        val toggleButtonFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(toggleButtonFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, toggleButtonPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, toggleButtonLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setToggleButtonHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != toggleButtonHash) {
            composer.updateRememberedValue(toggleButtonHash)
            composer.apply(toggleButtonHash, setToggleButtonHash)
        }
        Updater.set(composer, toggleButtonMaterialized, ComposeUiNode.Companion.getSetModifier())
        // AnimatedToggle gets state.isRunning as read during this composition.
        AnimatedToggle(state.isRunning, composer, 0)
        // Closes the button box, the toggle box and the header row. The description field that
        // follows is a child of the content column.
        composer.endNode()
        composer.endNode()
        composer.endNode()

        Spacer(aV.b(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)
        // The description text state is remembered and wrapped in a Ref like the time fields.
        val descriptionRef = Ref.ObjectRef<aB>()
        composer.startReplaceGroup(-1741817674)
        val descriptionCached = composer.rememberedValue()
        val descriptionState = (if (descriptionCached == Composer.Empty) {
            val created = mutableStateOf(TextFieldState(""))
            composer.updateRememberedValue(created)
            created
        } else {
            descriptionCached
        }) as aB
        composer.endReplaceGroup()
        descriptionRef.element = descriptionState
        // Copies the field text into state.description. It goes to ab.a with the current text as
        // the value it follows.
        val syncDescription: suspend CoroutineScope.() -> Unit = {
            state.description = (descriptionRef.element.value as TextFieldState).text.toString()
        }
        ab.a((descriptionRef.element.value as TextFieldState).text, syncDescription, composer, 0)
        // Edits the same TextFieldState that syncDescription reads; "Description" is passed as the
        // field's label text.
        LabeledTextField(
            descriptionRef.element, true, null, null, false, null, null, null, true, 0, 0,
            t.a(15), false, null, false, false, "Description", null, composer, 100663728, 1573296, 190200
        )
        Spacer(aV.b(Modifier, b.c.f.t.f_2.c(5.0f)), composer, 6)
        // Closes the content column, the content box and the outer row. Separator and the last
        // Spacer are emitted after the outer row at the caller's level.
        composer.endNode()
        composer.endNode()
        composer.endNode()
        Separator(null, b.c.f.t.f_2.c(1.0f), null, composer, 48, 5)
        Spacer(aV.b(Modifier, b.c.f.t.f_2.c(30.0f)), composer, 6)
    }
    // endRestartGroup returns null when no recomposition scope is needed. Otherwise the lambda
    // re-invokes TimerContent with the same arguments, and changed or 1 sets bit 0 so the rerun is
    // not skipped.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { next: Composer, _: Int ->
            TimerContent(state, formatTime, onRunningChanged, onTimeEntered, next, updateChangedFlags(changed or 1))
        }
        return
    }
}

/**
 * Shows play content while value is false and pause content while it is true. value uses the same
 * three-bit slot layout as TimerContent's state.
 */
private fun AnimatedToggle(value: Boolean, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-304098708)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.changed(value)) 4 else 2)
    }
    // (dirty and 3) == 2 means value reported the same and no force bit is set; only then is the
    // body skipped.
    if ((dirty and 3) == 2 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // showIdle is the inverse of value, so the two C.a calls always receive opposite flags.
        val showIdle = !value
        // The idle exit pair and the running exit pair are built from identical arguments, as are
        // the two enter pairs, so play and pause content move the same way.
        val idleExit: ExitTransition = ac.b(b.c.a.a.p.a(300, 0, b.c.a.a.L.b(), 2), 0.0f, 0L, 4)
            .a(ac.b(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        val idleEnter: EnterTransition = ac.a(b.c.a.a.p.a(300, 0, b.c.a.a.L.c(), 2), 0.0f, 0L, 4)
            .a(ac.a(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        C.a(showIdle, null, idleEnter, idleExit, null, (TimerComposables.getPlayIcon() as ComposableLambda)::invoke, composer, 196608, 18)
        val runningEnter: EnterTransition = ac.a(b.c.a.a.p.a(300, 0, b.c.a.a.L.c(), 2), 0.0f, 0L, 4)
            .a(ac.a(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        val runningExit: ExitTransition = ac.b(b.c.a.a.p.a(300, 0, b.c.a.a.L.b(), 2), 0.0f, 0L, 4)
            .a(ac.b(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        // (0xe and dirty) forwards value's own change bits into the first slot, because value is
        // passed straight through. The first call passes 196608 alone, which equals 0x30000, since
        // showIdle is computed here.
        C.a(
            value, null, runningEnter, runningExit, null, (TimerComposables.getPauseIcon() as ComposableLambda)::invoke, composer,
            0x30000 or (0xe and dirty), 18
        )
    }
    val scope = composer.endRestartGroup()
    if (scope != null) {
        scope.updateScope { next: Composer, _: Int ->
            AnimatedToggle(value, next, updateChangedFlags(changed or 1))
        }
        return
    }
}

/**
 * Reads the held value through the bZ view and converts it via Number, so any numeric value
 * becomes a Long. A receiver that is not bZ throws ClassCastException. elapsedSeconds below has
 * the same body, so the two names differ only in which state they are called on.
 */
val aB.activityStartMillis: Long
    get() = ((this as bZ).b() as Number).toLong()

/**
 * Writes through a; used with startMillisState by the ticker.
 */
fun setActivityStartMillis(state: aB, value: Long) {
    state.a(value)
}

val aB.elapsedSeconds: Long
    get() = ((this as bZ).b() as Number).toLong()

/**
 * The same write as setActivityStartMillis, used with elapsedState.
 */
fun setElapsedSeconds(state: aB, value: Long) {
    state.a(value)
}

// Splits the formatted "h:m:s" time into the three field states
fun splitTimeParts(
    formatTime: (Long) -> String,
    hoursRef: Ref.ObjectRef<aB>,
    minutesRef: Ref.ObjectRef<aB>,
    secondsRef: Ref.ObjectRef<aB>,
    seconds: Long
) {
    // formatTime must return at least three colon-separated parts, or parts[1] or parts[2] throws
    // IndexOutOfBoundsException. Example: "1:05:09" yields "1", "05" and "09". Any parts beyond
    // the third are ignored.
    val timeString = formatTime(seconds)
    val parts = timeString.split(":")
    // Each ref's state receives a new TextFieldState instead of editing the old one, so text typed
    // into a field is overwritten by the formatted time.
    hoursRef.element.a(TextFieldState(parts[0]))
    minutesRef.element.a(TextFieldState(parts[1]))
    secondsRef.element.a(TextFieldState(parts[2]))
}
