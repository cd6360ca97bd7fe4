/*
 * Builds a composition node holding a menu whose open or closed state is one remembered Boolean,
 * and emits a click entry for each visible ActionItem. The remembered toggle lambda handed to bh.a
 * flips that state. The dismiss lambda handed to bC.a clears it, and each entry's click lambda
 * clears it before running item.action. Every write to the state goes through writeFlag, and every
 * read goes through readFlag. When this restart group is recomposed on its own, updateActionMenu
 * re-enters showActionMenu with the original list, content, changed and defaults.
 */
package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.e.*

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.ColumnScope
import b.c.b.d.r
import b.c.c.bC
import b.c.c.bh
import b.c.e.aT
import b.c.e.cf
import b.c.e.d.v
import b.c.e.n
import androidx.compose.runtime.Composer
import b.c.f.i_2
import b.c.f.m.p
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * content is used only inside the restart lambda at the end, so the substitution made when bit 2
 * of defaults is set is what gets carried into later restarts.
 */
fun showActionMenu(list: List<ActionItem>, function: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, defaults: Int) {
    var content = function
    val restartComposer = composer.startRestartGroup(-2106324555)
    var dirty = changed
    // list owns bits 1–2 of changed. Setting bit 1 of defaults marks it as 6, while a caller value
    // of 0 in those bits makes the composer check list by identity (4 if changed, 2 if the same).
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(list)) 4 else 2
    }
    // With dirty & 3 == 2, bit 1 (list unchanged) is set and bit 0 (forced) is clear. For example,
    // dirty = 2 can skip, but dirty = 3 or dirty = 4 cannot.
    if ((dirty and 3) == 2 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if ((defaults and 2) != 0) {
            content = MoreButtonLambdas.contentLambda
        }
        val boxModifier = Modifier
        val measurePolicy = r.a(b.c.f.b_2.a.a(), false)
        val keyHash = n.c(restartComposer, 0)
        val locals = restartComposer.currentCompositionLocalMap
        val modifier = i_2.a(restartComposer, boxModifier)
        val factory = p.a.a()
        if (restartComposer.applier !is Applier<*>) {
            n.a()
        }
        // The node is created only on first insertion. On recomposition the existing node is
        // reused, and startReusableNode here must be balanced by endNode after the menu.
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(factory)
        } else {
            restartComposer.useNode()
        }
        cf.a(restartComposer, measurePolicy, p.a.d())
        cf.a(restartComposer, locals, p.a.c())
        val setKeyHash = p.a.e()
        // keyHash is stored in a slot and reapplied only when inserting or when it differs from
        // the stored value, so an unchanged hash causes no apply call.
        if (restartComposer.inserting || restartComposer.rememberedValue() != keyHash) {
            restartComposer.updateRememberedValue(keyHash as Any)
            restartComposer.apply(keyHash, setKeyHash)
        }
        cf.a(restartComposer, modifier, p.a.b())

        // Expanded state of the menu
        restartComposer.startReplaceGroup(-624081809)
        // On first composition the slot holds Composer.Empty, so a new state starting at false is
        // stored. Later passes return the same instance, so the open or closed value survives
        // recomposition.
        val rememberedState = restartComposer.rememberedValue()
        val stateValue: Any?
        if (rememberedState === Composer.Empty) {
            val newState = mutableStateOf(false)
            restartComposer.updateRememberedValue(newState)
            stateValue = newState
        } else {
            stateValue = rememberedState
        }
        val expanded = stateValue as MutableState<Boolean>
        restartComposer.endReplaceGroup()

        restartComposer.startReplaceGroup(-624079719)
        val rememberedToggle = restartComposer.rememberedValue()
        val toggle: Any?
        if (rememberedToggle === Composer.Empty) {
            // This lambda is remembered without a key, which is valid only because expanded is the
            // same instance on every pass.
            val newToggle = { toggleFlag(expanded) }
            restartComposer.updateRememberedValue(newToggle as Any)
            toggle = newToggle
        } else {
            toggle = rememberedToggle
        }
        restartComposer.endReplaceGroup()
        bh.a(toggle as () -> Unit, null, false, null, MoreButtonLambdas.buttonLambda, restartComposer, 24582, 14)
        // The colour is read from ThemeManager on every pass through this branch rather than
        // remembered, so a theme change is picked up the next time this group recomposes.
        val menuModifier = b.c.b.n.a(Modifier, ThemeManager.defaultColors.dialogBackgroundColor.color.value.toLong(), null, 2)
        // isExpanded is a Boolean taken during this pass and handed to bC.a by value. The lambdas
        // keep the state object itself.
        val isExpanded = readFlag(expanded)
        restartComposer.startReplaceGroup(-624065439)
        val rememberedDismiss = restartComposer.rememberedValue()
        val dismiss: Any?
        if (rememberedDismiss === Composer.Empty) {
            val newDismiss = { clearFlag(expanded) }
            restartComposer.updateRememberedValue(newDismiss as Any)
            dismiss = newDismiss
        } else {
            dismiss = rememberedDismiss
        }
        restartComposer.endReplaceGroup()
        bC.a(isExpanded, dismiss as () -> Unit, menuModifier, 0L, null, null,
            v.a(-786862610, true, { _: ColumnScope, menuComposer: Composer, menuChanged: Int ->
                if ((menuChanged and 0x11) == 16 && menuComposer.skipping) {
                    menuComposer.skipToGroupEnd()
                } else {
                    // One menu entry per visible item
                    for (item in list) {
                        // Each item gets this group even when hidden, so a hidden item leaves an
                        // empty group and the groups of later items stay positional.
                        menuComposer.startReplaceGroup(-1560713212)
                        if (item.visible) {
                            menuComposer.startReplaceGroup(-1560695458)
                            // The slot is positional, so if the list is reordered, a different
                            // item lands here. changed(item) then forces a new lambda instead of
                            // reusing one bound to the old item.
                            val itemChanged = menuComposer.changed(item)
                            val rememberedClick = menuComposer.rememberedValue()
                            val onItemClick: Any?
                            if (itemChanged || rememberedClick === Composer.Empty) {
                                val newClick = { collapseAndRun(item, expanded) }
                                menuComposer.updateRememberedValue(newClick as Any)
                                onItemClick = newClick
                            } else {
                                onItemClick = rememberedClick
                            }
                            menuComposer.endReplaceGroup()
                            b.c.c.aq.a(onItemClick as () -> Unit, null, false, null, null,
                                v.a(-560350360, true, ItemLabel(item), menuComposer, 54) as (RowScope, Composer, Int) -> Unit,
                                menuComposer, 196608, 30)
                        }
                        menuComposer.endReplaceGroup()
                    }
                }
            }, restartComposer, 54) as (ColumnScope, Composer, Int) -> Unit,
            restartComposer, 1572912, 56)
        // This closes the node opened by startReusableNode. Without it the composer's node stack
        // would be left unbalanced.
        restartComposer.endNode()
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        val restartContent = content
        // Restart the group with the same arguments
        scope.updateScope { nextComposer: Composer, force: Int ->
            updateActionMenu(list, restartContent, changed, defaults, nextComposer, force)
        }
    }
}

internal fun readFlag(state: MutableState<*>): Boolean {
    // The result is cast to Boolean, so a state holding anything else throws ClassCastException
    // here.
    return (state as State<*>).b() as Boolean
}

internal fun writeFlag(state: MutableState<*>, value: Boolean) {
    state.a(value)
}

/**
 * This reads and then writes in two steps, so toggling twice returns to the starting value.
 */
private fun toggleFlag(state: MutableState<Boolean>) {
    writeFlag(state, !readFlag(state))
}

private fun clearFlag(state: MutableState<Boolean>) {
    writeFlag(state, false)
}

private fun updateActionMenu(list: List<ActionItem>, function: ((Composer, Int) -> Unit)?, changed: Int, defaults: Int, composer: Composer, force: Int) {
    // Bit 0 is ORed into changed before it goes to aT.a, and defaults passes through unchanged, so
    // default substitution repeats on every restart.
    showActionMenu(list, function, composer, aT.a(changed or 1), defaults)
}

// Always collapses the menu; the passed value is not used.
fun resetFlag(state: MutableState<Boolean>, value: Boolean) {
    writeFlag(state, false)
}

/**
 * The state is cleared before item.action runs, so the menu is already marked closed even if the
 * action throws.
 */
private fun collapseAndRun(item: ActionItem, state: MutableState<Boolean>) {
    resetFlag(state, false)
    item.action()
}
