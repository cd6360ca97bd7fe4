/*
 * Composes the main screen inside the drawer. It keeps a SnackbarHostState and a coroutine-scope
 * holder in the composer's slots across recompositions, and hands both to the ServiceLocator
 * component on every pass. It then emits one layout node and fills it through bS.a with top bar,
 * bottom bar, snackbar and surface content objects built from the constructor arguments. The
 * remembered values come back only while this call keeps the same position in the composition.
 */
package com.torvovan.timetracker.ui2

import app.ui.*
import b.c.f.*
import b.c.f.g.*
import b.c.f.i.c.*
import b.c.e.*

import b.c.b.d.aV
import b.c.b.d.r
import b.c.b.n
import b.c.c.bS
import androidx.compose.material3.DrawerState
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.CompositionLocalMap
import b.c.e.N
import b.c.e.aB
import b.c.e.ab
import b.c.e.cf
import androidx.compose.runtime.Composer
import b.c.f.b_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import b.c.f.i.c.P
import b.c.f.i_2
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.di.ServiceLocator
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.EmptyCoroutineContext
import androidx.compose.runtime.Applier
import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Works as a composable lambda: the Composer and change flags arrive through invoke, and every
 * constructor field is passed on unchanged into one of the child content objects.
 */
internal class DrawerMainContent(
    private val brush: Brush,
    private val items: List<MenuItem>,
    private val scope: CoroutineScope,
    private val drawerState: DrawerState,
    private val state: AppService,
    private val bottomItems: List<MenuItem>,
    private val statusBarPadding: aB,
    private val contentBackground: Brush,
    private val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override operator fun invoke(composer: Composer, changed: Int) {
        // Skips only when the low two flag bits equal 2 and the composer is skipping. For example,
        // changed = 2 can skip, while changed = 3 (low bit set) forces the body to run.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // On first composition rememberedValue returns Composer.Empty, so a SnackbarHostState
            // is created and stored. Later passes get that same instance back from this replace
            // group.
            composer.startReplaceGroup(1913798056)
            val cachedHostState = composer.rememberedValue()
            val hostStateValue = if (cachedHostState === Composer.Empty) {
                val created = SnackbarHostState()
                composer.updateRememberedValue(created)
                created
            } else {
                cachedHostState
            }
            val hostState = hostStateValue as SnackbarHostState
            composer.endReplaceGroup()
            // Runs on every composition, so the component is handed the remembered instance again
            // each time; the same hostState later feeds SnackbarHostContent.
            ServiceLocator.getComponent().setHostState(hostState)
            val component = ServiceLocator.getComponent()

            // Coroutine scope tied to this composition
            val cachedScope = composer.rememberedValue()
            // The holder from ab.a and N is built once and then reused. The value from its a() is
            // passed to setCoroutineScope on every pass.
            val scopeHolderValue = if (cachedScope === Composer.Empty) {
                val createdScope = ab.a(EmptyCoroutineContext, composer)
                val holder = N(createdScope)
                composer.updateRememberedValue(holder)
                holder
            } else {
                cachedScope
            }
            val scopeHolder = scopeHolderValue as N
            val coroutineScope = scopeHolder.a()
            component.setCoroutineScope(coroutineScope)

            val fillModifier = aV.c(Modifier, 0.0f, 1)
            val backgroundModifier = n.a(fillModifier, Color.e(), null, 2)
            // The ContainerPointerInput is remembered, so the same object reaches P.a on each
            // recomposition instead of a new one, always with the key Unit.
            composer.startReplaceGroup(1913807946)
            val cachedInput = composer.rememberedValue()
            val inputBlock = if (cachedInput === Composer.Empty) {
                val created = ContainerPointerInput()
                composer.updateRememberedValue(created)
                created
            } else {
                cachedInput
            }
            composer.endReplaceGroup()
            val boxModifier = P.a(backgroundModifier, Unit, inputBlock as suspend PointerInputScope.() -> Unit)

            val boxPolicy = r.a(b_2.a_2.a(), false)
            val compositeKeyHash = b.c.e.n.c(composer, 0)
            val localMap: CompositionLocalMap = composer.currentCompositionLocalMap
            val materialized = i_2.a(composer, boxModifier)
            val factory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            // The node is created on insertion and reused on recomposition. Its endNode comes
            // after bS.a, so everything bS.a emits nests under this node.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            // Store measure policy, locals, key hash and modifier on the emitted node
            cf.a(composer, boxPolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, localMap, b.c.f.m.p.a_2.c())
            val setCompositeKeyHash = b.c.f.m.p.a_2.e()
            // The key hash is applied only on insertion or when it differs from the remembered
            // copy, so an unchanged hash is not reapplied.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash as Any)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            cf.a(composer, materialized, b.c.f.m.p.a_2.b())

            // Each content object is wrapped by b.c.e.d.v.a under its own fixed integer key.
            // TopBarContent gets the constructor's scope, not the remembered coroutineScope.
            bS.a(
                null, null,
                b.c.e.d.v.a(-116455753, true, TopBarContent(brush, items, scope, drawerState, state), composer, 54)
                    as Function2<Composer, Int, Unit>,
                b.c.e.d.v.a(-588453162, true, BottomBarContent(bottomItems, state, statusBarPadding), composer, 54)
                    as Function2<Composer, Int, Unit>,
                b.c.e.d.v.a(-708833725, true, SnackbarHostContent(hostState), composer, 54)
                    as Function3<Any?, Composer, Int, Unit>,
                null, 0, false, null, false, null,
                0.0f, 0L, 0L, 0L, 0L, 0L,
                b.c.e.d.v.a(-1295108642, true, ScaffoldSurface(contentBackground, content), composer, 54)
                    as Function3<Any?, Composer, Int, Unit>,
                composer, 28032, 12582912, 131043
            )
            composer.endNode()
        }
    }

}
