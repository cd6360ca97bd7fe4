/*
 * Fills the drawer column with the header title and then an ItemList of the menu items, whose
 * clicks go through onItemClicked. The empty pointer-input block and the click handler are both
 * remembered in the composer's slots. The handler is rebuilt only when state, scope or drawerState
 * changes.
 */
package com.torvovan.timetracker.ui2

import app.ui.*
import b.c.f.*
import b.c.f.i.c.*
import b.c.e.*

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DrawerState
import androidx.compose.runtime.Composer
import androidx.compose.ui.input.pointer.PointerInputScope
import b.c.f.i.c.P
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.AppService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ItemsContent(
    private val text: String,
    private val items: List<MenuItem>,
    private val state: AppService,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) :
    Function3<ColumnScope, Composer, Int, Unit> {
    override operator fun invoke(columnScope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Flags of 0 leave the text comparison to Header.showTitle itself.
            Header.showTitle(text, composer, 0)
            val baseModifier: Modifier = Modifier
            composer.startReplaceGroup(1833865256)
            val cachedInput = composer.rememberedValue()
            val inputBlock = if (cachedInput === Composer.Empty) {
                // Empty pointer-input handler
                val block: suspend PointerInputScope.() -> Unit = {}
                composer.updateRememberedValue(block)
                block
            } else {
                cachedInput
            }
            composer.endReplaceGroup()
            val listModifier = P.a(baseModifier, Unit, inputBlock as suspend PointerInputScope.() -> Unit)

            composer.startReplaceGroup(1833846186)
            // Uses or instead of ||, so all three comparisons run on every pass and the composer's
            // slot use stays the same whichever one reports a change.
            val invalid = composer.changedInstance(state) or composer.changedInstance(scope) or composer.changed(drawerState)
            val cachedHandler = composer.rememberedValue()
            val clickHandler = if (invalid || cachedHandler === Composer.Empty) {
                // Captures the current state, scope and drawerState; reusing a cached handler
                // after one of them changed would act on the earlier values.
                val handler: (MenuItem) -> Unit = { item -> onItemClicked(state, scope, drawerState, item) }
                composer.updateRememberedValue(handler)
                handler
            } else {
                cachedHandler
            }
            composer.endReplaceGroup()
            ItemList(items, listModifier, null, clickHandler as (MenuItem) -> Unit, composer, 0, 4)
        }
    }

    private companion object {
        fun onItemClicked(
            state: AppService,
            scope: CoroutineScope,
            drawerState: DrawerState,
            item: MenuItem
        ) {
            // DrawerState.close is a suspend function, so it is launched on scope. The println
            // below runs at once, without waiting for the close to complete.
            scope.launch { drawerState.close() }
            val present = "Clicked on " + item.label
            println(present)
        }
    }
}
