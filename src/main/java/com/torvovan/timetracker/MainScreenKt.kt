/*
 * Builds the app's root Compose tree by driving the Composer directly, with explicit restart
 * groups, replace groups and node emission. animatedPanel emits a box whose modifier takes a value
 * tweened over 1500 ms. After a 10 ms delayed effect calls a(true) on a remembered flag, it
 * composes setupScreen after that box. setupScreen prepares logging, the service component, theme
 * and navigation, and shows ThemedSurface with AppNavigation only once its own remembered flag has
 * been set by an effect. navigationTabs reads the same view-model state to build two menu items
 * and lays out TimeTrackerScreen plus an optional divider, with every start call matched by its
 * end call in order so the slot table stays consistent.
 */
package com.torvovan.timetracker
import b.c.e.d.rememberComposableLambda
import b.c.f.m.ComposeUiNode
import b.c.f.*
import b.c.f.g.*
import b.c.e.*

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.animation.core.tween
import b.c.b.ax
import b.c.b.d.columnMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.b.n
import b.c.e.W
import androidx.compose.runtime.DisposableEffectScope
import b.c.e.aB
import b.c.e.updateChangedFlags
import b.c.e.DisposableEffect
import b.c.e.bF
import b.c.e.Updater
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import androidx.compose.runtime.mutableStateOf
import io.github.aakira.napier.DebugAntilog
import io.github.aakira.napier.Napier
import b.c.f.b_2
import b.c.f.materializeModifier
import androidx.compose.ui.Modifier
import b.c.f.y
import androidx.navigation.NavHostController
import b.f.am
import compose.icons.FontAwesomeIcons
import compose.icons.fontawesomeicons.Regular
import compose.icons.fontawesomeicons.Solid
import compose.icons.fontawesomeicons.regular.CalendarAlt
import compose.icons.fontawesomeicons.solid.List
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.screen.routes.TasksRoute
import com.torvovan.timetracker.screen.routes.WorkDaysRoute
import com.torvovan.timetracker.h.AppUiState
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.theme2.ThemedSurface
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui2.MenuItem
import com.torvovan.timetracker.ui2.TimeTrackerScreen
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Restartable group that skips entirely when the caller reports no changes (changed == 0) and the
 * composer allows skipping; otherwise it builds the panel and may add setupScreen.
 */
fun animatedPanel(parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-1333000669)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // The replace group keeps the flag in a fixed slot, so later recompositions get the same
        // state object instead of a fresh false.
        composer.startReplaceGroup(-188521352)
        // An empty slot means the value has not been remembered yet
        val rememberedOverlay = composer.rememberedValue()
        val overlayShown = if (rememberedOverlay === Composer.Empty) {
            val created = mutableStateOf(false)
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedOverlay as aB
        }
        composer.endReplaceGroup()
        // Picks one of two colors by system theme; the chosen color is combined with the animated
        // value in the panel modifier below.
        val bgColor = if (isSystemDarkTheme(composer, 0)) b.c.f.g.m.b() else b.c.f.g.m.e()
        composer.startReplaceGroup(-188512317)
        val rememberedReveal = composer.rememberedValue()
        val revealEffect = if (rememberedReveal === Composer.Empty) {
            // Remembering the lambda keeps one instance, so the effect receives the same block on
            // every recomposition.
            val created: suspend CoroutineScope.() -> Unit = {
                delay(10L)
                overlayShown.a(true)
            }
            composer.updateRememberedValue(created)
            created
        } else {
            @Suppress("UNCHECKED_CAST")
            rememberedReveal as suspend CoroutineScope.() -> Unit
        }
        composer.endReplaceGroup()
        // Keyed on Unit, so the 10 ms delay followed by a(true) on the flag runs when the effect
        // enters composition, not on each recomposition.
        LaunchedEffect(Unit, revealEffect, composer, 6)
        // The target is 1.0f until the flag's b() returns true, then 0.0f, and tween(1500) moves
        // between them; for example, after the reveal the value falls from 1.0 toward 0.0 across
        // 1.5 seconds.
        val animation = b.c.a.a.g_2.a(
            if (overlayShown.b() as Boolean) 0.0f else 1.0f,
            tween(1500),
            0.0f, null, null, composer, 48, 28
        )
        // The animated value is read through Number and passed with bgColor to b.c.f.g.m.a, so
        // this modifier depends on the current animation value.
        val panelModifier = y.a(
            n.a(aV.c(Modifier), b.c.f.g.m.a(bgColor, (animation.b() as Number).toFloat())),
            5.0f
        )
        val panelPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
        val panelKeyHash = currentCompositeKeyHash(composer, 0)
        val panelLocals = composer.currentCompositionLocalMap
        val panelMaterialized = materializeModifier(composer, panelModifier)
        val panelFactory = ComposeUiNode.Companion.getConstructor()
        // Nodes can only be emitted through an Applier; any other applier is rejected by
        // invalidApplier before the node is started.
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        // A new node is created on first insertion; on recomposition the existing node at this
        // position is reused.
        if (composer.inserting) {
            composer.createNode(panelFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, panelPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, panelLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val panelSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // Keeps the node's composite key hash in sync
        if (composer.inserting || composer.rememberedValue() != panelKeyHash) {
            // Storing the hash in the slot lets the next pass compare against it and skip the
            // apply call when nothing changed.
            composer.updateRememberedValue(panelKeyHash)
            composer.apply(panelKeyHash, panelSetKeyHash)
        }
        Updater.set(composer, panelMaterialized, ComposeUiNode.Companion.getSetModifier())
        // endNode closes the panel before setupScreen is composed, so the screen becomes a sibling
        // of the panel, not its child.
        composer.endNode()

        if (overlayShown.b() as Boolean) {
            setupScreen(composer, 0)
        }
    }
    // A non-null scope lets the runtime rerun this function on its own; the restart passes changed
    // or 1 through updateChangedFlags.
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> animatedPanel(nextComposer, updateChangedFlags(changed or 1)) }
}

/**
 * Wraps ax.a in its own replace group so each call site gets a separate slot entry; the Boolean is
 * returned as given.
 */
private fun isSystemDarkTheme(composer: Composer, changed: Int): Boolean {
    composer.startReplaceGroup(132292780)
    val darkTheme = ax.a(composer, 0)
    composer.endReplaceGroup()
    return darkTheme
}

private fun setupScreen(parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(1319179855)
    if (changed == 0 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        // These steps run on every non-skipped composition of this function, and the component is
        // handed to AppStateHolder before anything below reads it.
        Napier.base(DebugAntilog())
        val appService = ServiceLocator.getComponent()
        AppStateHolder.setState(appService)
        val systemDarkTheme = isSystemDarkTheme(composer, 0)
        // This block is not remembered. With a Unit key the effect starts once, so the dark-theme
        // value captured at that first composition is the one that reaches the view model and
        // ThemeManager.
        val themeSetup: suspend CoroutineScope.() -> Unit = {
            appService.appViewModel.setDarkTheme(systemDarkTheme)
            ThemeManager.setDarkTheme(systemDarkTheme)
            ThemeManager.applyAllScales()
        }
        LaunchedEffect(Unit, themeSetup, composer, 6)
        val state = appService.appViewModel.observeState(composer, 0)
        // The controller from b.f.a.A.a is read back with get() and cast to non-null before it is
        // bound to the navigator.
        val navController = AtomicReference<NavHostController?>(b.f.a.A.a(arrayOf<am>(), composer, 0))
        appService.navigator.BindNavController(navController.get() as NavHostController, composer, 0)
        composer.startReplaceGroup(-1551801090)
        val rememberedTheme = composer.rememberedValue()
        // This flag gates ThemedSurface below. It starts false, so nothing is shown inside this
        // screen until launchEffect calls a(true) on it.
        val themeLaunched = if (rememberedTheme === Composer.Empty) {
            val created = mutableStateOf(false)
            composer.updateRememberedValue(created)
            created
        } else {
            rememberedTheme as aB
        }
        composer.endReplaceGroup()
        composer.startReplaceGroup(-1551798129)
        val rememberedLaunch = composer.rememberedValue()
        val launchEffect = if (rememberedLaunch === Composer.Empty) {
            val created: suspend CoroutineScope.() -> Unit = {
                themeLaunched.a(true)
            }
            composer.updateRememberedValue(created)
            created
        } else {
            @Suppress("UNCHECKED_CAST")
            rememberedLaunch as suspend CoroutineScope.() -> Unit
        }
        composer.endReplaceGroup()
        // Like the other effects here, it is keyed on Unit, so it runs on entry rather than on
        // every recomposition.
        LaunchedEffect(Unit, launchEffect, composer, 6)
        composer.startReplaceGroup(-1551790381)
        val rememberedDispose = composer.rememberedValue()
        val disposeEffect = if (rememberedDispose === Composer.Empty) {
            val created: (DisposableEffectScope) -> W = { _ ->
                object : W {
                    override fun a() {}
                }
            }
            composer.updateRememberedValue(created)
            created
        } else {
            @Suppress("UNCHECKED_CAST")
            rememberedDispose as (DisposableEffectScope) -> W
        }
        composer.endReplaceGroup()
        DisposableEffect(Unit, disposeEffect, composer, 54)
        composer.startReplaceGroup(-1551769925)
        val rememberedLanguage = composer.rememberedValue()
        val languageEffect = if (rememberedLanguage === Composer.Empty) {
            val created: suspend CoroutineScope.() -> Unit = {
                try {
                    setLanguage("en")
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            composer.updateRememberedValue(created)
            created
        } else {
            @Suppress("UNCHECKED_CAST")
            rememberedLanguage as suspend CoroutineScope.() -> Unit
        }
        composer.endReplaceGroup()
        LaunchedEffect(Unit, languageEffect, composer, 6)
        // darkTheme comes from the observed state. 14 in the last argument sets bits 1 to 3,
        // matching the three null arguments. 24576 (0x6000) sets bits 13 and 14, the slot of the
        // fifth argument, the content lambda that passes state and navController into
        // AppNavigation.
        if (themeLaunched.b() as Boolean) {
            ThemedSurface(
                (state.b() as AppUiState).darkTheme, null, null, null,
                rememberComposableLambda(-1736627269, true, AppNavigation(state, navController), composer, 54),
                composer, 24576, 14
            )
        }
    }
    composer.endRestartGroup()?.updateScope { nextComposer, _ -> setupScreen(nextComposer, updateChangedFlags(changed or 1)) }
}

/**
 * Emits an outer box holding a nested box and column with TimeTrackerScreen, plus an optional
 * divider box; currentRoute and content are forwarded to TimeTrackerScreen.
 */
fun navigationTabs(currentRoute: String, content: (Composer, Int) -> Unit, parentComposer: Composer, changed: Int) {
    val composer = parentComposer.startRestartGroup(-829460291)
    var dirty = changed
    // Each parameter has a 3-bit slot in changed: currentRoute uses bits 1 to 3 (checked with mask
    // 6) and content bits 4 to 6 (mask 0x30). When the caller left a slot empty, the composer is
    // asked, adding 4 or 2 for the route and 32 or 16 for content.
    if ((changed and 6) == 0) {
        dirty = dirty or if (composer.changed(currentRoute)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (composer.changedInstance(content)) 32 else 16
    }
    // 0x13 keeps bit 0 and the two "same" bits. Route same (2) plus content same (16) gives 18 and
    // may skip. A changed route gives dirty 20, masked to 16, and recomposes. Any changed with bit
    // 0 set never equals 18.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val state = ServiceLocator.getComponent().appViewModel.observeState(composer, 0)
        // Both menu items receive isHeader as the inverse of darkTheme, so they flip together when
        // the theme state changes.
        val lightTheme = !(state.b() as AppUiState).darkTheme
        val menuItems = listOf(
            MenuItem(
                id = "workDays",
                label = "Workdays",
                icon = FontAwesomeIcons.Regular.CalendarAlt,
                route = WorkDaysRoute(),
                isHeader = lightTheme
            ),
            MenuItem(
                id = "tasks",
                label = "Tasks",
                icon = FontAwesomeIcons.Solid.List,
                route = TasksRoute,
                isHeader = lightTheme
            )
        )

        // Outer box node, closed at the very end after the optional divider, so the divider
        // becomes its second child.
        val rootModifier = aV.c(Modifier)
        val rootPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
        val rootKeyHash = currentCompositeKeyHash(composer, 0)
        val rootLocals = composer.currentCompositionLocalMap
        val rootMaterialized = materializeModifier(composer, rootModifier)
        val rootFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(rootFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, rootPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, rootLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val rootSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != rootKeyHash) {
            composer.updateRememberedValue(rootKeyHash)
            composer.apply(rootKeyHash, rootSetKeyHash)
        }
        Updater.set(composer, rootMaterialized, ComposeUiNode.Companion.getSetModifier())

        // Inner box holding the column; it is closed by the second endNode right after
        // TimeTrackerScreen.
        val innerModifier = aV.c(Modifier)
        val innerPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
        val innerKeyHash = currentCompositeKeyHash(composer, 0)
        val innerLocals = composer.currentCompositionLocalMap
        val innerMaterialized = materializeModifier(composer, innerModifier)
        val innerFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(innerFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, innerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, innerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val innerSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != innerKeyHash) {
            composer.updateRememberedValue(innerKeyHash)
            composer.apply(innerKeyHash, innerSetKeyHash)
        }
        Updater.set(composer, innerMaterialized, ComposeUiNode.Companion.getSetModifier())

        val columnModifier = Modifier
        val columnPolicy = columnMeasurePolicy(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
        val columnKeyHash = currentCompositeKeyHash(composer, 0)
        val columnLocals = composer.currentCompositionLocalMap
        val columnMaterialized = materializeModifier(composer, columnModifier)
        val columnFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(columnFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val columnSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
            composer.updateRememberedValue(columnKeyHash)
            composer.apply(columnKeyHash, columnSetKeyHash)
        }
        Updater.set(composer, columnMaterialized, ComposeUiNode.Companion.getSetModifier())
        TimeTrackerScreen(
            currentRoute, emptyList<Any>(), menuItems, null, null, null, null, content, composer,
            0x30 or (0xe and dirty) or (0x1c00000 and (dirty shl 18)), 120
        )
        // The first endNode closes the column and the second closes the inner box; the outer box
        // stays open for the divider.
        composer.endNode()
        composer.endNode()

        // The replace group wraps the conditional divider so the slot table stays aligned whether
        // showDivider is true or false.
        composer.startReplaceGroup(1031592766)
        if ((state.b() as AppUiState).showDivider) {
            // Uses m.b(), the same color animatedPanel picks in dark theme, whatever the current
            // theme, with 2.0f passed through y.a.
            val dividerModifier = y.a(n.a(aV.c(Modifier), b.c.f.g.m.b()), 2.0f)
            val dividerPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
            val dividerKeyHash = currentCompositeKeyHash(composer, 0)
            val dividerLocals = composer.currentCompositionLocalMap
            val dividerMaterialized = materializeModifier(composer, dividerModifier)
            val dividerFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(dividerFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, dividerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, dividerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val dividerSetKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != dividerKeyHash) {
                composer.updateRememberedValue(dividerKeyHash)
                composer.apply(dividerKeyHash, dividerSetKeyHash)
            }
            Updater.set(composer, dividerMaterialized, ComposeUiNode.Companion.getSetModifier())
            composer.endNode()
        }
        composer.endReplaceGroup()
        // Closes the outer box opened at the start of the else branch.
        composer.endNode()
    }
    // On restart the same route and content are passed back, with bit 0 added to changed.
    composer.endRestartGroup()?.updateScope { nextComposer, _ ->
        navigationTabs(currentRoute, content, nextComposer, updateChangedFlags(changed or 1))
    }
}

suspend fun setLanguage(language: String) {
}

// ThemedSurface in the composer-passing form used above
private fun ThemedSurface(darkMode: Boolean, colors: Any?, typography: Any?, dimensions: Any?, content: ComposableLambda, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { ThemedSurface(darkMode) { content(currentComposer, 0) } }
