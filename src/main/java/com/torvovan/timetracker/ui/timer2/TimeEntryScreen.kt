package com.torvovan.timetracker.ui.timer2

import app.ui.*
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.I
import b.c.b.d.az
import b.c.b.d.f_2
import app.ui.af
import app.ui.ah
import app.ui.ap
import app.ui.bU
import b.c.e.K
import b.c.e.aB
import b.c.e.aT
import b.c.e.ab
import b.c.e.bF
import b.c.e.bZ
import b.c.e.cf
import b.c.e.d.v
import b.c.e.n
import b.c.e.q
import b.c.f.b_2
import b.c.f.i_2
import b.c.f.k.aq
import b.c.f.m.p
import b.c.f.n_2
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.AnimatedConfirmDialog
import kotlinx.coroutines.CoroutineScope

fun TimeEntryScreen(
    title: String,
    elapsed: Long,
    subtitle: String,
    onTimeChanged: (Long?) -> Unit,
    onDone: () -> Unit,
    parentComposer: q,
    changed: Int
) {
    val composer = parentComposer.c(1485489717)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(title)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.a(elapsed)) 32 else 16)
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.b(subtitle)) 256 else 128)
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or (if (composer.c(onTimeChanged)) 2048 else 1024)
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or (if (composer.c(onDone)) 16384 else 8192)
    }
    if ((dirty and 0x2493) == 9362 && composer.c()) {
        composer.m()
    } else {
        // Remembered flag that the pause action switches off
        composer.b(1774390159)
        val editingSlot = composer.r()
        val editing: aB = if (editingSlot == q.a_2.a()) {
            val created: aB = bF.a(true, null, 2, null)
            composer.a(created)
            created
        } else {
            editingSlot as aB
        }
        composer.h()

        composer.b(1774391811)
        val elapsedSlot = composer.r()
        val elapsedState: aB = if (elapsedSlot == q.a_2.a()) {
            val created: aB = bF.a(elapsed, null, 2, null)
            composer.a(created)
            created
        } else {
            elapsedSlot as aB
        }
        composer.h()

        val running = (editing as bZ).b() as Boolean

        composer.b(1774398130)
        val pauseChanged = (dirty and 0x1c00) == 2048
        val pauseSlot = composer.r()
        val onPause: () -> Unit = if (pauseChanged || pauseSlot == q.a_2.a()) {
            val created: () -> Unit = {
                editing.a(false)
                onTimeChanged((elapsedState as bZ).b() as Long?)
            }
            composer.a(created as Any)
            created
        } else {
            pauseSlot as () -> Unit
        }
        composer.h()

        composer.b(1774401010)
        val stopSlot = composer.r()
        val onStop: () -> Unit = if (stopSlot == q.a_2.a()) {
            val created: () -> Unit = { }
            composer.a(created as Any)
            created
        } else {
            stopSlot as () -> Unit
        }
        composer.h()

        AnimatedConfirmDialog(
            subtitle, null, null, 0L, false, running, false, false, false, onPause, onStop,
            v.a(927922309, true, TimeEntryScreenContent(title, onDone, elapsed, elapsedState), composer, 54) as (q, Int) -> Unit,
            composer,
            0x180000 or (0xe and (dirty shr 6)), 54, 414
        )
    }
    // Re-run with the same arguments on recomposition
    composer.l()?.a { nextComposer: q, _: Int ->
        TimeEntryScreen(title, elapsed, subtitle, onTimeChanged, onDone, nextComposer, aT.a(changed or 1))
    }
}

fun TimeEntryPicker(
    value: Long,
    onValueChanged: (Long?) -> Unit,
    onDone: () -> Unit,
    parentComposer: q,
    changed: Int
) {
    val composer = parentComposer.c(1735051777)
    var dirty = changed
    if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.a(value)) 4 else 2)
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.c(onValueChanged)) 32 else 16)
    }
    if ((dirty and 0x13) == 18 && composer.c()) {
        composer.m()
    } else {
        val arrangement = f_2.a(b.c.f.t.f_2.c(8.0f)) as f_2.d_2
        val modifier: n_2 = n_2.b_4
        val measurePolicy: aq = I.a(arrangement, b_2.a_2.m(), composer, 6)
        val keyHash = n.c(composer, 0)
        val localMap: K = composer.s()
        val materialized: n_2 = i_2.a(composer, modifier)
        val factory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(factory)
        } else {
            composer.o()
        }
        cf.a(composer, measurePolicy, p.a_2.d())
        cf.a(composer, localMap, p.a_2.c())
        val setKeyHash = p.a_2.e()
        if (composer.b() || composer.r() != keyHash) {
            composer.a(keyHash as Any)
            composer.a(keyHash, setKeyHash)
        }
        cf.a(composer, materialized, p.a_2.b())

        val pickerState: bU = ap.a(value, null, null, 0, null, composer, 0xe and dirty, 30)
        val pickerModifier: n_2 = az.a(n_2.b_4, b.c.f.t.f_2.c(16.0f))
        val defaultColors: af = ah.a.a(composer, 6)
        val background = ThemeManager.defaultTypography.backgroundColor.color.value.toLong()
        val selectedDayColor = ThemeManager.defaultTypography.buttonBackgroundColor.color.value.toLong()
        val todayBorderColor = ThemeManager.defaultTypography.buttonBackgroundColor.color.value.toLong()
        val todayColor = ThemeManager.defaultTypography.buttonBackgroundColor.color.value.toLong()
        val colors: af = af.a(
            defaultColors, background, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L, 0L,
            ThemeManager.defaultTypography.buttonBackgroundColor.color.value.toLong(), 0L, 0L, 0L, 0L, 0L, selectedDayColor, 0L,
            todayColor, todayBorderColor, 0L, 0L, 0L, null, 31848446
        )
        ap.a(pickerState, pickerModifier, null, ComposableSingletons.`lambda-1`, null, false, colors, composer, 3120, 52)

        // Hands the picked value to the caller whenever it changes
        val selected = pickerState.c()
        composer.b(-1784172589)
        val effectChanged = ((dirty and 0x70) == 32) or composer.b(pickerState)
        val effectSlot = composer.r()
        val effect: suspend CoroutineScope.() -> Unit = if (effectChanged || effectSlot == q.a_2.a()) {
            val created: suspend CoroutineScope.() -> Unit = {
                onValueChanged(pickerState.c())
            }
            composer.a(created)
            created
        } else {
            effectSlot as suspend CoroutineScope.() -> Unit
        }
        composer.h()
        ab.a(selected, effect, composer, 0)
        composer.p()
    }
    composer.l()?.a { nextComposer: q, _: Int ->
        TimeEntryPicker(value, onValueChanged, onDone, nextComposer, aT.a(changed or 1))
    }
}

fun setElapsed(state: aB, value: Long?) {
    state.a(value)
}
