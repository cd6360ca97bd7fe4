package com.torvovan.timetracker.screen.gradient
import b.c.a.a
import b.c.b.i.b.d
import b.c.b.d.a
import b.c.f.*
import b.c.f.s.b.*
import b.c.f.s.c.*
import b.c.f.t.*
import b.c.e.*

import b.c.a.C
import b.c.a.aG
import b.c.a.aI
import b.c.a.ac
import b.c.b.d.I
import b.c.b.d.aP
import b.c.b.d.aS
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
import b.c.b.d.f_2
import b.c.b.d.r
import b.c.c.bj
import b.c.e.aB
import b.c.e.ab
import b.c.e.bF
import b.c.e.bZ
import b.c.e.cf
import b.c.e.n
import b.c.e.q
import b.c.f.b_2
import b.c.f.i_2
import b.c.f.m.p
import b.c.f.n_2
import b.c.f.t.t
import com.torvovan.timetracker.ui.common.LinkText
import com.torvovan.timetracker.ui.common.Separator
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.timer.SwitchState
import com.torvovan.timetracker.ui.timer.LabeledTextField
import com.torvovan.timetracker.ui.timer.ToggleSwitch
import com.torvovan.timetracker.delayedclicks.delayedClickable
import com.torvovan.timetracker.theme2.ThemeManager
import c.a.b.a.d_2
import c.a.b.c_2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.time.Clock
import androidx.compose.runtime.internal.ComposableLambda

fun TimerContent(
    state: FormState,
    formatTime: (Long) -> String,
    onRunningChanged: (Boolean) -> Unit,
    onTimeEntered: (FormState, String) -> Unit,
    parentComposer: q,
    changed: Int
) {
    val composer = parentComposer.c(-566862077)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(state)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(formatTime)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.c(onRunningChanged)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(onTimeEntered)) 2048 else 1024)
    }
    if ((dirty and 0x493) == 1170 && composer.c()) {
        composer.m()
    } else {
        composer.b(351167497)
        val startCached = composer.r()
        val startMillisState = (if (startCached == q.a_2.a()) {
            val created = bF.a(0L, null, 2, null)
            composer.a(created)
            created
        } else {
            startCached
        }) as aB
        composer.h()

        composer.b(351171337)
        val elapsedCached = composer.r()
        val elapsedState = (if (elapsedCached == q.a_2.a()) {
            val created = bF.a(0L, null, 2, null)
            composer.a(created)
            created
        } else {
            elapsedCached
        }) as aB
        composer.h()

        val running: Boolean = state.isRunning
        composer.b(351177142)
        val stateChanged = (dirty and 0xe) == 4
        val tickerCached = composer.r()
        val ticker = if (stateChanged || tickerCached == q.a_2.a()) {
            // While running, derives the elapsed seconds from the start timestamp on every tick
            val block: suspend CoroutineScope.() -> Unit = {
                if (state.isRunning) {
                    setActivityStartMillis(
                        startMillisState,
                        Clock.System.now().toEpochMilliseconds() - state.elapsedSeconds * 1000L
                    )
                    while (true) {
                        val now = Clock.System.now().toEpochMilliseconds()
                        setElapsedSeconds(elapsedState, (now - startMillisState.activityStartMillis) / 1000L)
                        state.elapsedSeconds = elapsedState.elapsedSeconds
                        withContext(Dispatchers.Main) { delay(1000L) }
                    }
                }
            }
            composer.a(block)
            block
        } else {
            @Suppress("UNCHECKED_CAST")
            tickerCached as suspend CoroutineScope.() -> Unit
        }
        composer.h()
        ab.a(running, ticker, composer, 0)

        // Outer row
        val outerRowModifier = aV.b(n_2.b_4, 0.0f, 1)
        val outerRowPolicy = aP.a(f_2.a(), b_2.a_2.j(), composer, 0)
        val outerRowHash = n.c(composer, 0)
        val outerRowLocals = composer.s()
        val outerRowMaterialized = i_2.a(composer, outerRowModifier)
        val outerRowFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(outerRowFactory)
        } else {
            composer.o()
        }
        cf.a(composer, outerRowPolicy, p.a_2.d())
        cf.a(composer, outerRowLocals, p.a_2.c())
        val setOuterRowHash = p.a_2.e()
        if (composer.b() || composer.r() != outerRowHash) {
            composer.a(outerRowHash)
            composer.a(outerRowHash, setOuterRowHash)
        }
        cf.a(composer, outerRowMaterialized, p.a_2.b())
        val outerRowScope: aS = aT.a

        composer.b(1706256254)
        val freshSwitchState = SwitchState()
        freshSwitchState.checked = state.isChecked
        composer.b(-107706273)
        val switchCached = composer.r()
        val switchState = (if (switchCached == q.a_2.a()) {
            composer.a(freshSwitchState)
            freshSwitchState
        } else {
            switchCached
        }) as SwitchState
        composer.h()
        composer.h()

        val checked = switchState.checked
        composer.b(870584386)
        val switchKeyChanged = ((dirty and 0xe) == 4) or composer.b(switchState)
        val syncCached = composer.r()
        val syncChecked = if (switchKeyChanged || syncCached == q.a_2.a()) {
            val block: suspend CoroutineScope.() -> Unit = {
                state.isChecked = switchState.checked
            }
            composer.a(block)
            block
        } else {
            @Suppress("UNCHECKED_CAST")
            syncCached as suspend CoroutineScope.() -> Unit
        }
        composer.h()
        ab.a(checked, syncChecked, composer, 0)

        // Switch box
        val switchBoxModifier = aV.a(n_2.b_4, b.c.f.t.f_2.c(50.0f))
        val switchBoxPolicy = r.a(b_2.a_2.a(), false)
        val switchBoxHash = n.c(composer, 0)
        val switchBoxLocals = composer.s()
        val switchBoxMaterialized = i_2.a(composer, switchBoxModifier)
        val switchBoxFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(switchBoxFactory)
        } else {
            composer.o()
        }
        cf.a(composer, switchBoxPolicy, p.a_2.d())
        cf.a(composer, switchBoxLocals, p.a_2.c())
        val setSwitchBoxHash = p.a_2.e()
        if (composer.b() || composer.r() != switchBoxHash) {
            composer.a(switchBoxHash)
            composer.a(switchBoxHash, setSwitchBoxHash)
        }
        cf.a(composer, switchBoxMaterialized, p.a_2.b())

        composer.b(-988180133)
        val onSwitchCached = composer.r()
        @Suppress("UNCHECKED_CAST")
        val onSwitchChange = (if (onSwitchCached == q.a_2.a()) {
            // The switch state itself is observed by the effect above
            val handler: (Boolean) -> Unit = { _ -> }
            composer.a(handler)
            handler
        } else {
            onSwitchCached
        }) as (Boolean) -> Unit
        composer.h()
        ToggleSwitch(
            switchState, 0.0f, 0L, 0, false, false, false, onSwitchChange,
            (GradientComposables.getEmptyContent() as ComposableLambda)::invoke, composer, 113246208, 126
        )
        composer.p()

        // Content box
        val contentBoxModifier = aV.b(outerRowScope.a(n_2.b_4, 1.0f, false, 2, null), 0.0f, 1)
        val contentBoxPolicy = r.a(b_2.a_2.a(), false)
        val contentBoxHash = n.c(composer, 0)
        val contentBoxLocals = composer.s()
        val contentBoxMaterialized = i_2.a(composer, contentBoxModifier)
        val contentBoxFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(contentBoxFactory)
        } else {
            composer.o()
        }
        cf.a(composer, contentBoxPolicy, p.a_2.d())
        cf.a(composer, contentBoxLocals, p.a_2.c())
        val setContentBoxHash = p.a_2.e()
        if (composer.b() || composer.r() != contentBoxHash) {
            composer.a(contentBoxHash)
            composer.a(contentBoxHash, setContentBoxHash)
        }
        cf.a(composer, contentBoxMaterialized, p.a_2.b())

        // Content column
        val contentColumnModifier = aV.b(n_2.b_4, 0.0f, 1)
        val contentColumnPolicy = I.a(f_2.c(), b_2.a_2.m(), composer, 0)
        val contentColumnHash = n.c(composer, 0)
        val contentColumnLocals = composer.s()
        val contentColumnMaterialized = i_2.a(composer, contentColumnModifier)
        val contentColumnFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(contentColumnFactory)
        } else {
            composer.o()
        }
        cf.a(composer, contentColumnPolicy, p.a_2.d())
        cf.a(composer, contentColumnLocals, p.a_2.c())
        val setContentColumnHash = p.a_2.e()
        if (composer.b() || composer.r() != contentColumnHash) {
            composer.a(contentColumnHash)
            composer.a(contentColumnHash, setContentColumnHash)
        }
        cf.a(composer, contentColumnMaterialized, p.a_2.b())

        // Header row
        val headerRowModifier = aV.b(n_2.b_4, 0.0f, 1)
        val headerRowPolicy = aP.a(f_2.a(), b_2.a_2.j(), composer, 0)
        val headerRowHash = n.c(composer, 0)
        val headerRowLocals = composer.s()
        val headerRowMaterialized = i_2.a(composer, headerRowModifier)
        val headerRowFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(headerRowFactory)
        } else {
            composer.o()
        }
        cf.a(composer, headerRowPolicy, p.a_2.d())
        cf.a(composer, headerRowLocals, p.a_2.c())
        val setHeaderRowHash = p.a_2.e()
        if (composer.b() || composer.r() != headerRowHash) {
            composer.a(headerRowHash)
            composer.a(headerRowHash, setHeaderRowHash)
        }
        cf.a(composer, headerRowMaterialized, p.a_2.b())
        val headerRowScope: aS = aT.a

        // Info column
        val infoColumnModifier = headerRowScope.a(n_2.b_4, 1.0f, false, 2, null)
        val infoColumnPolicy = I.a(f_2.c(), b_2.a_2.m(), composer, 0)
        val infoColumnHash = n.c(composer, 0)
        val infoColumnLocals = composer.s()
        val infoColumnMaterialized = i_2.a(composer, infoColumnModifier)
        val infoColumnFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(infoColumnFactory)
        } else {
            composer.o()
        }
        cf.a(composer, infoColumnPolicy, p.a_2.d())
        cf.a(composer, infoColumnLocals, p.a_2.c())
        val setInfoColumnHash = p.a_2.e()
        if (composer.b() || composer.r() != infoColumnHash) {
            composer.a(infoColumnHash)
            composer.a(infoColumnHash, setInfoColumnHash)
        }
        cf.a(composer, infoColumnMaterialized, p.a_2.b())

        // Issue key row
        val keyRowAlignment = b_2.a_2.k()
        val keyRowModifier = n_2.b_4
        val keyRowPolicy = aP.a(f_2.a(), keyRowAlignment, composer, 48)
        val keyRowHash = n.c(composer, 0)
        val keyRowLocals = composer.s()
        val keyRowMaterialized = i_2.a(composer, keyRowModifier)
        val keyRowFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(keyRowFactory)
        } else {
            composer.o()
        }
        cf.a(composer, keyRowPolicy, p.a_2.d())
        cf.a(composer, keyRowLocals, p.a_2.c())
        val setKeyRowHash = p.a_2.e()
        if (composer.b() || composer.r() != keyRowHash) {
            composer.a(keyRowHash)
            composer.a(keyRowHash, setKeyRowHash)
        }
        cf.a(composer, keyRowMaterialized, p.a_2.b())
        val issueUrl = "https://issues.example/browse/" + state.issueKey
        val issueKey = state.issueKey
        LinkText(issueUrl, issueKey, null, b.c.f.s.b.q.h(), null, composer, 3072, 20)
        composer.p()

        // Detail column
        val detailColumnModifier = n_2.b_4
        val detailColumnPolicy = I.a(f_2.c(), b_2.a_2.m(), composer, 0)
        val detailColumnHash = n.c(composer, 0)
        val detailColumnLocals = composer.s()
        val detailColumnMaterialized = i_2.a(composer, detailColumnModifier)
        val detailColumnFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(detailColumnFactory)
        } else {
            composer.o()
        }
        cf.a(composer, detailColumnPolicy, p.a_2.d())
        cf.a(composer, detailColumnLocals, p.a_2.c())
        val setDetailColumnHash = p.a_2.e()
        if (composer.b() || composer.r() != detailColumnHash) {
            composer.a(detailColumnHash)
            composer.a(detailColumnHash, setDetailColumnHash)
        }
        cf.a(composer, detailColumnMaterialized, p.a_2.b())
        val issue = state.workTable.issue
        textField(
            issue?.issueTitle, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0,
            false, 0, 0, null, null, false, false, false, composer, 0, 0, 1048574
        )

        // Time row
        val timeRowAlignment = b_2.a_2.k()
        val timeRowModifier = aV.a(n_2.b_4, b.c.f.t.f_2.c(160.0f))
        val timeRowPolicy = aP.a(f_2.a(), timeRowAlignment, composer, 48)
        val timeRowHash = n.c(composer, 0)
        val timeRowLocals = composer.s()
        val timeRowMaterialized = i_2.a(composer, timeRowModifier)
        val timeRowFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(timeRowFactory)
        } else {
            composer.o()
        }
        cf.a(composer, timeRowPolicy, p.a_2.d())
        cf.a(composer, timeRowLocals, p.a_2.c())
        val setTimeRowHash = p.a_2.e()
        if (composer.b() || composer.r() != timeRowHash) {
            composer.a(timeRowHash)
            composer.a(timeRowHash, setTimeRowHash)
        }
        cf.a(composer, timeRowMaterialized, p.a_2.b())

        val hoursRef = Ref.ObjectRef<aB>()
        composer.b(-1299856814)
        val hoursCached = composer.r()
        val hoursState = (if (hoursCached == q.a_2.a()) {
            val created = bF.a(b.c.b.i.b.l("", 0L, 2), null, 2, null)
            composer.a(created)
            created
        } else {
            hoursCached
        }) as aB
        composer.h()
        hoursRef.element = hoursState

        val minutesRef = Ref.ObjectRef<aB>()
        composer.b(-1299853774)
        val minutesCached = composer.r()
        val minutesState = (if (minutesCached == q.a_2.a()) {
            val created = bF.a(b.c.b.i.b.l("", 0L, 2), null, 2, null)
            composer.a(created)
            created
        } else {
            minutesCached
        }) as aB
        composer.h()
        minutesRef.element = minutesState

        val secondsRef = Ref.ObjectRef<aB>()
        composer.b(-1299850798)
        val secondsCached = composer.r()
        val secondsState = (if (secondsCached == q.a_2.a()) {
            val created = bF.a(b.c.b.i.b.l("", 0L, 2), null, 2, null)
            composer.a(created)
            created
        } else {
            secondsCached
        }) as aB
        composer.h()
        secondsRef.element = secondsState

        val splitOnRunning: suspend CoroutineScope.() -> Unit = {
            splitTimeParts(formatTime, hoursRef, minutesRef, secondsRef, state.elapsedSeconds)
        }
        ab.a(state.isRunning, splitOnRunning, composer, 0)
        if (state.isRunning) {
            composer.b(-1639664982)
            textField(
                formatTime(state.elapsedSeconds), null, 0L, t.a(21), null, null, null, 0L, null, null, 0L, 0, false,
                0, 0, null, null, false, false, false, composer, 3072, 0, 1048566
            )
            composer.h()
        } else {
            composer.b(-1639019190)
            val hoursField = hoursRef.element
            val hoursEnabled = !state.isRunning
            val hoursModifier = aV.a(n_2.b_4, b.c.f.t.f_2.c(30.0f))
            val hoursKeyboard = b.c.f.s.c.t.g()
            LabeledTextField(
                hoursField, false, null, null, false, hoursModifier, null, null, false, hoursKeyboard,
                b.c.f.s.f.h.c(), 0L, false, 2, hoursEnabled, false, null, null, composer, 805503360, 3072, 235994
            )
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(5.0f)), composer, 6)
            textField(
                "h", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false,
                false, composer, 6, 0, 1048574
            )
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(10.0f)), composer, 6)
            val minutesField = minutesRef.element
            val minutesEnabled = !state.isRunning
            val minutesModifier = aV.a(n_2.b_4, b.c.f.t.f_2.c(30.0f))
            val minutesKeyboard = b.c.f.s.c.t.g()
            LabeledTextField(
                minutesField, false, null, null, false, minutesModifier, null, null, false, minutesKeyboard,
                b.c.f.s.f.h.c(), 0L, false, 2, minutesEnabled, false, null, null, composer, 805503360, 3072, 235994
            )
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(5.0f)), composer, 6)
            textField(
                "m", null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, false, false,
                false, composer, 6, 0, 1048574
            )
            bh.a(aV.a(n_2.b_4, b.c.f.t.f_2.c(10.0f)), composer, 6)
            val submitIcon = d_2.a(c_2.a(c.a.b_2.a))
            val submitTint = ThemeManager.defaultTypography.fontColor.color.value.toLong()
            // Submits the entered time as "hours:minutes"
            bj.a(
                submitIcon, null,
                aV.c(n_2.b_4, b.c.f.t.f_2.c(15.0f)).delayedClickable {
                    onTimeEntered(
                        state,
                        (hoursRef.element.b() as b.c.b.i.b.l).d().toString() + ":" + (minutesRef.element.b() as b.c.b.i.b.l).d()
                    )
                },
                submitTint, composer, 48, 0
            )
            val splitOnChange: suspend CoroutineScope.() -> Unit = {
                splitTimeParts(formatTime, hoursRef, minutesRef, secondsRef, state.elapsedSeconds)
            }
            ab.a(state.elapsedSeconds, state.isRunning, splitOnChange, composer, 0)
            composer.h()
        }
        composer.p()
        composer.p()
        composer.b(-184882264)
        composer.h()
        composer.p()

        // Start/stop button box
        val toggleBoxAlignment = b_2.a_2.e()
        val toggleBoxModifier = aV.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(70.0f)), b.c.f.t.f_2.c(70.0f))
        val toggleBoxPolicy = r.a(toggleBoxAlignment, false)
        val toggleBoxHash = n.c(composer, 0)
        val toggleBoxLocals = composer.s()
        val toggleBoxMaterialized = i_2.a(composer, toggleBoxModifier)
        val toggleBoxFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(toggleBoxFactory)
        } else {
            composer.o()
        }
        cf.a(composer, toggleBoxPolicy, p.a_2.d())
        cf.a(composer, toggleBoxLocals, p.a_2.c())
        val setToggleBoxHash = p.a_2.e()
        if (composer.b() || composer.r() != toggleBoxHash) {
            composer.a(toggleBoxHash)
            composer.a(toggleBoxHash, setToggleBoxHash)
        }
        cf.a(composer, toggleBoxMaterialized, p.a_2.b())

        val toggleButtonBase = az.a(aV.c(n_2.b_4, b.c.f.t.f_2.c(60.0f)), b.c.f.t.f_2.c(5.0f))
        composer.b(-184649913)
        val toggleKeyChanged = ((dirty and 0xe) == 4) or ((dirty and 0x380) == 256)
        val toggleCached = composer.r()
        @Suppress("UNCHECKED_CAST")
        val onToggle = (if (toggleKeyChanged || toggleCached == q.a_2.a()) {
            val handler: () -> Unit = {
                state.isRunning = !state.isRunning
                onRunningChanged(state.isRunning)
            }
            composer.a(handler as Any)
            handler
        } else {
            toggleCached
        }) as () -> Unit
        composer.h()
        val toggleButtonModifier = toggleButtonBase.delayedClickable(onToggle)
        val toggleButtonPolicy = r.a(b_2.a_2.e(), false)
        val toggleButtonHash = n.c(composer, 0)
        val toggleButtonLocals = composer.s()
        val toggleButtonMaterialized = i_2.a(composer, toggleButtonModifier)
        val toggleButtonFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(toggleButtonFactory)
        } else {
            composer.o()
        }
        cf.a(composer, toggleButtonPolicy, p.a_2.d())
        cf.a(composer, toggleButtonLocals, p.a_2.c())
        val setToggleButtonHash = p.a_2.e()
        if (composer.b() || composer.r() != toggleButtonHash) {
            composer.a(toggleButtonHash)
            composer.a(toggleButtonHash, setToggleButtonHash)
        }
        cf.a(composer, toggleButtonMaterialized, p.a_2.b())
        AnimatedToggle(state.isRunning, composer, 0)
        composer.p()
        composer.p()
        composer.p()

        bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(5.0f)), composer, 6)
        val descriptionRef = Ref.ObjectRef<aB>()
        composer.b(-1741817674)
        val descriptionCached = composer.r()
        val descriptionState = (if (descriptionCached == q.a_2.a()) {
            val created = bF.a(b.c.b.i.b.l("", 0L, 2), null, 2, null)
            composer.a(created)
            created
        } else {
            descriptionCached
        }) as aB
        composer.h()
        descriptionRef.element = descriptionState
        val syncDescription: suspend CoroutineScope.() -> Unit = {
            state.description = (descriptionRef.element.b() as b.c.b.i.b.l).d().toString()
        }
        ab.a((descriptionRef.element.b() as b.c.b.i.b.l).d(), syncDescription, composer, 0)
        LabeledTextField(
            descriptionRef.element, true, null, null, false, null, null, null, true, 0, 0,
            t.a(15), false, null, false, false, "Description", null, composer, 100663728, 1573296, 190200
        )
        bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(5.0f)), composer, 6)
        composer.p()
        composer.p()
        composer.p()
        Separator(null, b.c.f.t.f_2.c(1.0f), null, composer, 48, 5)
        bh.a(aV.b(n_2.b_4, b.c.f.t.f_2.c(30.0f)), composer, 6)
    }
    val scope = composer.l()
    if (scope != null) {
        scope.a { next: q, _: Int ->
            TimerContent(state, formatTime, onRunningChanged, onTimeEntered, next, b.c.e.aT.a(changed or 1))
        }
        return
    }
}

private fun AnimatedToggle(value: Boolean, parentComposer: q, changed: Int) {
    val composer = parentComposer.c(-304098708)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(value)) 4 else 2)
    }
    if ((dirty and 3) == 2 && composer.c()) {
        composer.m()
    } else {
        val showIdle = !value
        val idleExit: aI = ac.b(b.c.a.a.p.a(300, 0, b.c.a.a.L.b(), 2), 0.0f, 0L, 4)
            .a(ac.b(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        val idleEnter: aG = ac.a(b.c.a.a.p.a(300, 0, b.c.a.a.L.c(), 2), 0.0f, 0L, 4)
            .a(ac.a(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        C.a(showIdle, null, idleEnter, idleExit, null, (GradientComposables.getGradientContent() as ComposableLambda)::invoke, composer, 196608, 18)
        val runningEnter: aG = ac.a(b.c.a.a.p.a(300, 0, b.c.a.a.L.c(), 2), 0.0f, 0L, 4)
            .a(ac.a(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        val runningExit: aI = ac.b(b.c.a.a.p.a(300, 0, b.c.a.a.L.b(), 2), 0.0f, 0L, 4)
            .a(ac.b(b.c.a.a.p.a(300, 0, null, 6), 0.0f, 2))
        C.a(
            value, null, runningEnter, runningExit, null, (GradientComposables.getPreviewContent() as ComposableLambda)::invoke, composer,
            0x30000 or (0xe and dirty), 18
        )
    }
    val scope = composer.l()
    if (scope != null) {
        scope.a { next: q, _: Int ->
            AnimatedToggle(value, next, b.c.e.aT.a(changed or 1))
        }
        return
    }
}

val aB.activityStartMillis: Long
    get() = ((this as bZ).b() as Number).toLong()

fun setActivityStartMillis(state: aB, value: Long) {
    state.a(value)
}

val aB.elapsedSeconds: Long
    get() = ((this as bZ).b() as Number).toLong()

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
    val timeString = formatTime(seconds)
    val parts = timeString.split(":")
    hoursRef.element.a(b.c.b.i.b.l(parts[0], 0L, 2))
    minutesRef.element.a(b.c.b.i.b.l(parts[1], 0L, 2))
    secondsRef.element.a(b.c.b.i.b.l(parts[2], 0L, 2))
}
