/*
 * Composes one column node that holds SettingsContentWithState, fed with the brush, the theme's
 * background color, the items and two remembered callbacks. One callback opens the drawer by
 * launching a coroutine in scope, and the other launches a job in scope for the picked item. Each
 * callback lives in its own replace group and is rebuilt only when the values it captures change,
 * so recompositions reuse the same instances.
 */
package com.torvovan.timetracker.ui2

import app.ui.*
import b.c.f.*
import b.c.f.g.*
import b.c.e.*

import b.c.b.d.I
import androidx.compose.material3.DrawerState
import b.c.e.cf
import b.c.e.n
import androidx.compose.runtime.Composer
import b.c.f.b_2
import androidx.compose.ui.graphics.Brush
import b.c.f.i_2
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.theme2.ThemeManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.Applier

/**
 * Column that shows the item list. Its back action opens the drawer ([drawerState])
 * and picking an item starts a job, both inside [scope].
 */
internal class TopBarContent(
    private val brush: Brush,
    private val items: List<MenuItem>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val tracker: AppService
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Under mask 3 only intValue 2 may skip, and only while the composer is skipping.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val measurePolicy = I.a(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
            val keyHash = n.c(composer, 0)
            val locals = composer.currentCompositionLocalMap
            val modifier = i_2.a(composer, Modifier)
            val factory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            // The column node is created only on first insertion and reused afterwards; it stays
            // open until endNode, so everything composed before that becomes its child.
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            cf.a(composer, measurePolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, locals, b.c.f.m.p.a_2.c())
            val setKeyHash = b.c.f.m.p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != keyHash) {
                composer.updateRememberedValue(keyHash as Any)
                composer.apply(keyHash, setKeyHash)
            }
            cf.a(composer, modifier, b.c.f.m.p.a_2.b())

            // The color is read on every recomposition and passed on as a raw Long.
            val color = ThemeManager.defaultColors.backgroundColor.color.value.toLong()

            composer.startReplaceGroup(36256380)
            // Uses or rather than || so both checks always run, because each change check reads
            // and stores a slot and a skipped call would shift the slots after it; changed
            // compares drawerState by equality, while changedInstance compares scope by identity.
            val openChanged = composer.changedInstance(scope) or composer.changed(drawerState)
            val rememberedOpen = composer.rememberedValue()
            val onOpenDrawer: () -> Unit
            if (openChanged || rememberedOpen === Composer.Empty) {
                onOpenDrawer = { openDrawer(scope, drawerState) }
                // Stored as a plain value, not as a node factory.
                composer.updateRememberedValue(onOpenDrawer as Any)
            } else {
                onOpenDrawer = rememberedOpen as () -> Unit
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(36262821)
            val selectChanged = composer.changedInstance(scope) or composer.changedInstance(tracker)
            val rememberedSelect = composer.rememberedValue()
            val onSelect: (MenuItem) -> Unit
            if (selectChanged || rememberedSelect === Composer.Empty) {
                onSelect = { item -> onItemSelected(scope, tracker, item) }
                composer.updateRememberedValue(onSelect)
            } else {
                onSelect = rememberedSelect as (MenuItem) -> Unit
            }
            composer.endReplaceGroup()

            SettingsContentWithState(null, brush, color, items, onOpenDrawer, onSelect, null, composer, 0, 65)
            composer.endNode()
        }
    }

    private fun openDrawer(scope: CoroutineScope, drawerState: DrawerState) {
        // DrawerState.open is a suspend function, so it is launched in scope; the callback returns
        // at once and the drawer opens asynchronously.
        scope.launch {
            drawerState.open()
        }
    }

    private fun onItemSelected(scope: CoroutineScope, tracker: AppService, item: MenuItem) {
        scope.launch {
        }
    }
}
