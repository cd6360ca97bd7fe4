/*
 * Composes the drawer sheet only when DesktopServices.platform equals Platform.android; on any
 * other platform the invoke body emits nothing. On Android it emits one column node and hands
 * ItemsContent, built from the title text, items, state, scope and drawerState, to dE.a as that
 * node's content.
 */
package com.torvovan.timetracker.ui2

import app.ui.*
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.I
import androidx.compose.foundation.layout.ColumnScope
import b.c.b.d.aV
import b.c.b.n
import androidx.compose.material3.DrawerState
import app.ui.dE
import androidx.compose.runtime.CompositionLocalMap
import b.c.e.cf
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import b.c.f.i_2
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.g.DesktopServices
import com.torvovan.timetracker.g.Platform
import kotlinx.coroutines.CoroutineScope
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier

internal class DrawerSheetContent(
    private val brush: Brush,
    private val text: String,
    private val items: List<MenuItem>,
    private val state: AppService,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // There is no else branch, so the column and everything inside it exist only in
            // compositions where this comparison holds.
            if (DesktopServices.platform == Platform.android) {
                // Rebuilt on every run of the body from the constructor's brush and a fixed 300 dp
                // value.
                val surfaceModifier = n.a(aV.a(aV.b(Modifier, 0.0f, 1), Dp.c(300.0f)), brush, null, 0.0f, 6)
                val columnArrangement = b.c.b.d.f_2.c()
                val columnPolicy = I.a(columnArrangement, b.c.f.b_2.a_2.m(), composer, 0)
                val compositeKeyHash = b.c.e.n.c(composer, 0)
                val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
                val materialized = i_2.a(composer, surfaceModifier)
                val factory = b.c.f.m.p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    b.c.e.n.a()
                }
                // A new node is created only while inserting; on recomposition the existing node
                // is reused and updated by the setters below.
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                // Store measure policy, locals, key hash and modifier on the emitted node
                cf.a(composer, columnPolicy, b.c.f.m.p.a_2.d())
                cf.a(composer, localMap, b.c.f.m.p.a_2.c())
                val setCompositeKeyHash = b.c.f.m.p.a_2.e()
                // The hash is applied only on insertion or when the remembered copy differs.
                if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                    composer.updateRememberedValue(compositeKeyHash as Any)
                    composer.apply(compositeKeyHash, setCompositeKeyHash)
                }
                cf.a(composer, materialized, b.c.f.m.p.a_2.b())

                // Called while the column node is still open, so ItemsContent's output nests
                // inside it; endNode must follow this call.
                dE.a(
                    Modifier, null, 0L, 0L, 0.0f, null,
                    b.c.e.d.v.a(1773176178, true, ItemsContent(text, items, state, scope, drawerState), composer, 54)
                        as Function3<ColumnScope, Composer, Int, Unit>,
                    composer, 1572870, 62
                )
                composer.endNode()
            }
        }
    }

}
