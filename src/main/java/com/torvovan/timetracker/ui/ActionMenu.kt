package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.e.*

import b.c.b.d.r
import b.c.c.bC
import b.c.c.bh
import b.c.e.aB
import b.c.e.aT
import b.c.e.bF
import b.c.e.bZ
import b.c.e.cf
import b.c.e.d.v
import b.c.e.f_2
import b.c.e.n
import b.c.e.q
import b.c.f.i_2
import b.c.f.m.p
import b.c.f.n_2
import com.torvovan.timetracker.theme2.ThemeManager

fun showCheckGroup(list: List<ActionItem>, function: ((q, Int) -> Unit)?, composer: q, changed: Int, defaults: Int) {
    var content = function
    val restartComposer = composer.c(-2106324555)
    var dirty = changed
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or if (restartComposer.c(list)) 4 else 2
    }
    if ((dirty and 3) == 2 && restartComposer.c()) {
        restartComposer.m()
    } else {
        if ((defaults and 2) != 0) {
            content = MoreButtonLambdas.contentLambda
        }
        val boxModifier = n_2.b_4
        val measurePolicy = r.a(b.c.f.b_2.a.a(), false)
        val keyHash = n.c(restartComposer, 0)
        val locals = restartComposer.s()
        val modifier = i_2.a(restartComposer, boxModifier)
        val factory = p.a.a()
        if (restartComposer.a() !is f_2) {
            n.a()
        }
        restartComposer.n()
        if (restartComposer.b()) {
            restartComposer.a(factory)
        } else {
            restartComposer.o()
        }
        cf.a(restartComposer, measurePolicy, p.a.d())
        cf.a(restartComposer, locals, p.a.c())
        val setKeyHash = p.a.e()
        if (restartComposer.b() || restartComposer.r() != keyHash) {
            restartComposer.a(keyHash as Any)
            restartComposer.a(keyHash, setKeyHash)
        }
        cf.a(restartComposer, modifier, p.a.b())

        // Expanded state of the menu
        restartComposer.b(-624081809)
        val rememberedState = restartComposer.r()
        val stateValue: Any?
        if (rememberedState === q.a.a()) {
            val newState = bF.a(false, null, 2, null)
            restartComposer.a(newState)
            stateValue = newState
        } else {
            stateValue = rememberedState
        }
        val expanded = stateValue as androidx.compose.runtime.MutableState<Boolean>
        restartComposer.h()

        restartComposer.b(-624079719)
        val rememberedToggle = restartComposer.r()
        val toggle: Any?
        if (rememberedToggle === q.a.a()) {
            val newToggle = { `-CheckGroup$toggleFlag`(expanded) }
            restartComposer.a(newToggle as Any)
            toggle = newToggle
        } else {
            toggle = rememberedToggle
        }
        restartComposer.h()
        bh.a(toggle as () -> Unit, null, false, null, MoreButtonLambdas.buttonLambda, restartComposer, 24582, 14)
        val menuModifier = b.c.b.n.a(n_2.b_4, ThemeManager.defaultTypography.dialogBackgroundColor.color.value.toLong(), null, 2)
        val isExpanded = `-CheckGroup$readFlag`(expanded)
        restartComposer.b(-624065439)
        val rememberedDismiss = restartComposer.r()
        val dismiss: Any?
        if (rememberedDismiss === q.a.a()) {
            val newDismiss = { `-CheckGroup$clearFlag`(expanded) }
            restartComposer.a(newDismiss as Any)
            dismiss = newDismiss
        } else {
            dismiss = rememberedDismiss
        }
        restartComposer.h()
        bC.a(isExpanded, dismiss as () -> Unit, menuModifier, 0L, null, null,
            v.a(-786862610, true, { _: b.c.b.d.L, menuComposer: q, menuChanged: Int ->
                if ((menuChanged and 0x11) == 16 && menuComposer.c()) {
                    menuComposer.m()
                } else {
                    // One menu entry per visible item
                    for (item in list) {
                        menuComposer.b(-1560713212)
                        if (item.visible) {
                            menuComposer.b(-1560695458)
                            val itemChanged = menuComposer.b(item)
                            val rememberedClick = menuComposer.r()
                            val onItemClick: Any?
                            if (itemChanged || rememberedClick === q.a.a()) {
                                val newClick = { `-CheckGroup$resetAndRun`(item, expanded) }
                                menuComposer.a(newClick as Any)
                                onItemClick = newClick
                            } else {
                                onItemClick = rememberedClick
                            }
                            menuComposer.h()
                            b.c.c.aq.a(onItemClick as () -> Unit, null, false, null, null,
                                v.a(-560350360, true, ItemLabel(item), menuComposer, 54) as (b.c.b.d.aS, q, Int) -> Unit,
                                menuComposer, 196608, 30)
                        }
                        menuComposer.h()
                    }
                }
            }, restartComposer, 54) as (b.c.b.d.L, q, Int) -> Unit,
            restartComposer, 1572912, 56)
        restartComposer.p()
    }
    val scope = restartComposer.l()
    if (scope != null) {
        val restartContent = content
        // Restart the group with the same arguments
        scope.a { nextComposer: q, force: Int ->
            `-updateCheckGroup`(list, restartContent, changed, defaults, nextComposer, force)
        }
    }
}

internal fun `-CheckGroup$readFlag`(state: androidx.compose.runtime.MutableState<*>): Boolean {
    return (state as androidx.compose.runtime.State<*>).b() as Boolean
}

internal fun `-CheckGroup$writeFlag`(state: androidx.compose.runtime.MutableState<*>, value: Boolean) {
    state.a(value)
}

private fun `-CheckGroup$toggleFlag`(state: androidx.compose.runtime.MutableState<Boolean>) {
    `-CheckGroup$writeFlag`(state, !`-CheckGroup$readFlag`(state))
}

private fun `-CheckGroup$clearFlag`(state: androidx.compose.runtime.MutableState<Boolean>) {
    `-CheckGroup$writeFlag`(state, false)
}

private fun `-updateCheckGroup`(list: List<ActionItem>, function: ((q, Int) -> Unit)?, changed: Int, defaults: Int, composer: q, force: Int) {
    showCheckGroup(list, function, composer, aT.a(changed or 1), defaults)
}

// Always collapses the menu; the passed value is not used.
fun `-CheckGroup$resetFlag`(state: androidx.compose.runtime.MutableState<Boolean>, value: Boolean) {
    `-CheckGroup$writeFlag`(state, false)
}

private fun `-CheckGroup$resetAndRun`(item: ActionItem, state: androidx.compose.runtime.MutableState<Boolean>) {
    `-CheckGroup$resetFlag`(state, false)
    item.action()
}
