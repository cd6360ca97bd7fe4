/*
 * Renders a settings layout: an outer column with a top spacer, then a header row holding a title
 * row, a row of menu items and a trailing settings entry. SettingsContentWithState resolves
 * defaulted arguments and reads session state from ServiceLocator. It then emits the nested layout
 * nodes directly through the Composer and turns each menu item into a SettingsItemRowWithState
 * card. Both functions build a dirty bitmask from the caller's changed flags, skip their body when
 * every compared argument is unchanged, and register a restart lambda that recomposes with the
 * same arguments. Every start and end call for groups and nodes must stay paired in nesting order
 * so the slot table lines up across recompositions.
 */
package com.torvovan.timetracker.ui2
import b.c.e.d.rememberComposableLambda
import b.c.f.m.ComposeUiNode
import b.c.b.d.a
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.bN
import b.c.b.d.columnMeasurePolicy
import b.c.b.d.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bC
import b.c.b.d.Spacer
import b.c.b.d.bq
import b.c.b.d.br
import b.c.b.n
import b.c.c.a.b.g_2
import b.c.e.Updater
import b.c.f.b_2
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import b.c.f.materializeModifier
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.h.AppUiState
import com.torvovan.timetracker.screen.routes.SettingsRoute
import com.torvovan.timetracker.screen.settings.SettingsScreen
import com.torvovan.timetracker.session.SessionInfo
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.component.TrackerCard
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier

/**
 * changedIn gives each argument three bits starting at bit 1 (title in 0xe, brush in 0x70, up to
 * the service in 0x380000), and bit 0 forces a recompose. changedIn1 has one bit per argument the
 * caller left defaulted, from bit 0 for the title to bit 6 for appService.
 */
fun SettingsContentWithState(
    title: String?,
    brush: Brush,
    color: Long,
    items: List<MenuItem>,
    onBack: () -> Unit,
    onItemClick: (MenuItem) -> Unit,
    appService: AppService?,
    composerIn: Composer,
    changedIn: Int,
    changedIn1: Int
) {
    // These are vars because a defaulted title or service is replaced below, and the resolved
    // values are what the restart lambda captures.
    var currentTitle = title
    var currentService = appService
    val composer = composerIn.startRestartGroup(360437687)
    // Track which arguments changed since the last composition.
    var dirty = changedIn
    // A defaulted argument gets both low bits of its slot (6 for the title, 48 for the brush) and
    // is not compared. Otherwise, unless the caller already reported its state, changed() yields 4
    // for a new value or 2 for the same one.
    if ((changedIn1 and 1) != 0) {
        dirty = dirty or 6
    } else if ((changedIn and 6) == 0) {
        dirty = dirty or (if (composer.changed(currentTitle)) 4 else 2)
    }
    if ((changedIn1 and 2) != 0) {
        dirty = dirty or 48
    } else if ((changedIn and 0x30) == 0) {
        dirty = dirty or (if (composer.changed(brush)) 32 else 16)
    }
    if ((changedIn1 and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changedIn and 0xc00) == 0) {
        dirty = dirty or (if (composer.changedInstance(items)) 2048 else 1024)
    }
    if ((changedIn1 and 0x10) != 0) {
        dirty = dirty or 24576
    } else if ((changedIn and 0x6000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onBack)) 16384 else 8192)
    }
    if ((changedIn1 and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changedIn and 0x30000) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClick)) 131072 else 65536)
    }
    // The service slot is compared only when the caller passed a service; a defaulted one records
    // 524288, the unchanged value.
    if ((changedIn and 0x180000) == 0) {
        dirty = dirty or (if ((changedIn1 and 0x40) == 0 && composer.changedInstance(currentService)) 1048576 else 524288)
    }
    // 0x92413 selects bit 0 and the low bit of each compared slot, and 599058 is that mask without
    // bit 0. The body is therefore skipped only when nothing forced it and title, brush, items,
    // onBack, onItemClick and service are all unchanged, e.g. 2+16+1024+8192+65536+524288 =
    // 599058.
    if ((dirty and 0x92413) == 599058 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        composer.startDefaults()
        // On a forced restart with defaults still valid, the defaults group is skipped, so title
        // and service keep the values the restart lambda captured. A defaulted service also has
        // its slot bits cleared.
        if ((changedIn and 1) != 0 && !composer.defaultsInvalid) {
            composer.skipToGroupEnd()
            if ((changedIn1 and 0x40) != 0) {
                dirty = dirty and 0x380000.inv()
            }
        } else {
            // On first run or with invalid defaults, a missing title becomes an empty string and a
            // missing service comes from ServiceLocator, and the service slot is cleared.
            if ((changedIn1 and 1) != 0) {
                currentTitle = ""
            }
            if ((changedIn1 and 0x40) != 0) {
                currentService = ServiceLocator.getComponent()
                dirty = dirty and 0x380000.inv()
            }
        }
        composer.endDefaults()
        // Observed through the composer; its current value decides further down whether the
        // settings entry is drawn.
        val sessionState = ServiceLocator.getComponent().sessionState().observe(composer, 0)
        ThemeManager.defaultColors.backgroundColor.color
        val topPadding = br.a(bC.c(bq.a), composer, 0)
        val bottomPadding = br.a(bC.b(bq.a), composer, 0)
        // Read on every composition; when it returns true, the menu row is emitted empty.
        val signedIn = SessionInfo.isSignedIn()
        val safeArea = n.a(Modifier, brush, null, 0.0f, 6)

        // Outer column
        val columnPolicy = columnMeasurePolicy(b.c.b.d.f_2.c(), b_2.a_2.m(), composer, 0)
        val columnHash = currentCompositeKeyHash(composer, 0)
        val columnLocals = composer.currentCompositionLocalMap
        val columnModifier = materializeModifier(composer, safeArea)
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
        val columnSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        // Comparing with the remembered hash avoids rewriting the node's key hash on
        // recompositions where it stayed the same.
        if (composer.inserting || composer.rememberedValue() != columnHash) {
            composer.updateRememberedValue(columnHash as Any)
            composer.apply(columnHash, columnSetHash)
        }
        Updater.set(composer, columnModifier, ComposeUiNode.Companion.getSetModifier())
        // The spacer's height is the sum of the two values read above, so the rest of the column
        // starts below that combined amount.
        Spacer(aV.b(Modifier, Dp.c(topPadding.a() + bottomPadding.a())), composer, 0)

        // Header row
        val headerModifier = aV.a(aV.b(az.a(Modifier, Dp.c(5.0f), 0.0f, 2), Dp.c(35.0f)), 0.0f, 1)
        val headerPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), b_2.a_2.k(), composer, 48)
        val headerHash = currentCompositeKeyHash(composer, 0)
        val headerLocals = composer.currentCompositionLocalMap
        val headerNodeModifier = materializeModifier(composer, headerModifier)
        val headerFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(headerFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, headerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, headerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val headerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != headerHash) {
            composer.updateRememberedValue(headerHash as Any)
            composer.apply(headerHash, headerSetHash)
        }
        Updater.set(composer, headerNodeModifier, ComposeUiNode.Companion.getSetModifier())
        // Taken here so the menu row's modifier is built within the header row's scope.
        val headerScope: RowScope = aT.a

        // Title row
        val titleModifier = az.a(aV.a(Modifier, null as b_2.b_3?, false, 3), 0.0f, 0.0f, 0.0f, Dp.c(5.0f), 7)
        val titlePolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), b_2.a_2.k(), composer, 48)
        val titleHash = currentCompositeKeyHash(composer, 0)
        val titleLocals = composer.currentCompositionLocalMap
        val titleNodeModifier = materializeModifier(composer, titleModifier)
        val titleFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(titleFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, titlePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, titleLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val titleSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != titleHash) {
            composer.updateRememberedValue(titleHash as Any)
            composer.apply(titleHash, titleSetHash)
        }
        Updater.set(composer, titleNodeModifier, ComposeUiNode.Companion.getSetModifier())
        // The title slot (0xe) passes through unchanged, and dirty shr 9 moves onBack's slot from
        // bits 13-15 into the callee's second slot, e.g. an unchanged 8192 becomes 16.
        TitleHeader.showTitle(currentTitle, onBack, composer, (0xe and dirty) or (0x70 and (dirty shr 9)), 0)
        // Closes the title row; the menu row that follows is its sibling inside the header.
        composer.endNode()

        // Menu row taking the remaining width
        val menuModifier = headerScope.a(Modifier, 1.0f, false, 2, null)
        val menuPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
        val menuHash = currentCompositeKeyHash(composer, 0)
        val menuLocals = composer.currentCompositionLocalMap
        val menuNodeModifier = materializeModifier(composer, menuModifier)
        val menuFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(menuFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, menuPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, menuLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val menuSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != menuHash) {
            composer.updateRememberedValue(menuHash as Any)
            composer.apply(menuHash, menuSetHash)
        }
        Updater.set(composer, menuNodeModifier, ComposeUiNode.Companion.getSetModifier())
        // The replace group wraps the conditional so the scroll row's slots appear or disappear as
        // one unit when the signed-in result flips.
        composer.startReplaceGroup(-972576393)
        if (!signedIn) {
            val scrollState = bN.a(0, composer, 0, 1)
            val scrollModifier = bN.b(Modifier, scrollState, false, null, false, 14)
            val scrollPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), b_2.a_2.k(), composer, 48)
            val scrollHash = currentCompositeKeyHash(composer, 0)
            val scrollLocals = composer.currentCompositionLocalMap
            val scrollNodeModifier = materializeModifier(composer, scrollModifier)
            val scrollFactory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(scrollFactory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, scrollPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, scrollLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val scrollSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (composer.inserting || composer.rememberedValue() != scrollHash) {
                composer.updateRememberedValue(scrollHash as Any)
                composer.apply(scrollHash, scrollSetHash)
            }
            Updater.set(composer, scrollNodeModifier, ComposeUiNode.Companion.getSetModifier())
            composer.startReplaceGroup(-647018876)
            // Items are emitted in list order without keys, so slot identity follows position.
            // dirty shr 12 moves onItemClick's slot into the callee's second slot (an unchanged
            // 65536 becomes 16), while the item slot is passed as 0 so each row compares its item
            // itself.
            for (item in items) {
                SettingsItemRowWithState(item, onItemClick, composer, 0x70 and (dirty shr 12))
            }
            composer.endReplaceGroup()
            composer.endNode()
        }
        composer.endReplaceGroup()
        // Closes the menu row, whether or not the scroll row was emitted inside it.
        composer.endNode()

        // Trailing row with the settings entry
        val footerModifier = aV.a(Modifier, null as b_2.b_3?, false, 3)
        val footerPolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), b_2.a_2.k(), composer, 48)
        val footerHash = currentCompositeKeyHash(composer, 0)
        val footerLocals = composer.currentCompositionLocalMap
        val footerNodeModifier = materializeModifier(composer, footerModifier)
        val footerFactory = ComposeUiNode.Companion.getConstructor()
        if (composer.applier !is Applier<*>) {
            invalidApplier()
        }
        composer.startReusableNode()
        if (composer.inserting) {
            composer.createNode(footerFactory)
        } else {
            composer.useNode()
        }
        Updater.set(composer, footerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(composer, footerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val footerSetHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (composer.inserting || composer.rememberedValue() != footerHash) {
            composer.updateRememberedValue(footerHash as Any)
            composer.apply(footerHash, footerSetHash)
        }
        Updater.set(composer, footerNodeModifier, ComposeUiNode.Companion.getSetModifier())
        composer.startReplaceGroup(-972538016)
        // The trailing entry is drawn unless the observed AppUiState reports that settings are
        // hidden.
        if (!(sessionState.b() as AppUiState).hidesSettings()) {
            val settingsItem = MenuItem(id = "settings", label = "", route = SettingsRoute, icon = g_2.a(b.c.c.a.a_2.a()))
            composer.startReplaceGroup(-972526214)
            // The click handler is remembered and rebuilt only when the service instance changes
            // or nothing is stored yet (Composer.Empty), so it always navigates through the
            // service it captured.
            val serviceChanged = composer.changedInstance(currentService)
            val remembered = composer.rememberedValue()
            val onSettingsClick: (MenuItem) -> Unit
            if (serviceChanged || remembered === Composer.Empty) {
                val service = currentService
                val created: (MenuItem) -> Unit = { _ -> service!!.navigator.navigate(SettingsScreen()) }
                composer.updateRememberedValue(created)
                onSettingsClick = created
            } else {
                @Suppress("UNCHECKED_CAST")
                onSettingsClick = remembered as (MenuItem) -> Unit
            }
            composer.endReplaceGroup()
            // Passing 0 as flags makes the row compare both the item and the handler itself.
            SettingsItemRowWithState(settingsItem, onSettingsClick, composer, 0)
        }
        composer.endReplaceGroup()
        composer.endNode()
        // These two calls close the header row and then the outer column, in reverse order of
        // opening.
        composer.endNode()
        composer.endNode()
    }
    // When a scope is returned, its lambda re-runs this function with the resolved title and
    // service and bit 0 set, which leads into the defaults skip above.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        val restartTitle = currentTitle
        val restartService = currentService
        // Recompose with the same arguments.
        scope.updateScope { nextComposer: Composer, _: Int ->
            SettingsContentWithState(
                restartTitle, brush, color, items, onBack, onItemClick, restartService,
                nextComposer, updateChangedFlags(changedIn or 1), changedIn1
            )
        }
        return
    }
}

/**
 * Draws one menu item as a TrackerCard and uses the same flag scheme: the item in bits 1-3,
 * onItemClick in bits 4-6, and bit 0 to force a recompose.
 */
private fun SettingsItemRowWithState(
    item: MenuItem,
    onItemClick: (MenuItem) -> Unit,
    composerIn: Composer,
    changedIn: Int
) {
    val composer = composerIn.startRestartGroup(-206133455)
    var dirty = changedIn
    if ((changedIn and 6) == 0) {
        dirty = dirty or (if (composer.changed(item)) 4 else 2)
    }
    if ((changedIn and 0x30) == 0) {
        dirty = dirty or (if (composer.changedInstance(onItemClick)) 32 else 16)
    }
    // 0x13 keeps bit 0 and the low bit of both slots, and 18 means both arguments are unchanged
    // with no force, e.g. 2|16.
    if ((dirty and 0x13) == 18 && composer.skipping) {
        composer.skipToGroupEnd()
    } else {
        val containerColor = Color.i()
        val contentColor = ThemeManager.defaultColors.fontColor.color.value.toLong()
        composer.startReplaceGroup(1506175951)
        // The wrapper is rebuilt when either argument changed. For a new item alone, dirty is 4|16
        // = 20, and 20 and 0xe is 4, so invalid is true.
        val invalid = ((dirty and 0x70) == 32) or ((dirty and 0xe) == 4)
        val remembered = composer.rememberedValue()
        val onClick: (MenuItem) -> Unit
        if (invalid || remembered === Composer.Empty) {
            // Calls the outer callback with this row's item and ignores the item the card passes
            // in.
            val created: (MenuItem) -> Unit = { _ -> onItemClick(item) }
            composer.updateRememberedValue(created)
            onClick = created
        } else {
            @Suppress("UNCHECKED_CAST")
            onClick = remembered as (MenuItem) -> Unit
        }
        composer.endReplaceGroup()
        // dirty shl 3 moves the item slot into TrackerCard's second slot, and 0x30000 sets bits in
        // the sixth argument's slot (the container color). 413 is binary 110011101, bits 0, 2, 3,
        // 4, 7 and 8, which are exactly the positions passed null or false, so those are marked
        // defaulted.
        TrackerCard(
            null, item, false, false, null, containerColor, contentColor, null, null, onClick,
            rememberComposableLambda(1085495186, true, MenuItemContent(item), composer, 54),
            composer, 0x30000 or (0x70 and (dirty shl 3)), 6, 413
        )
    }
    // Restarts with the same item and callback, with bit 0 set so the body runs instead of
    // skipping.
    val scope = composer.endRestartGroup()
    if (scope != null) {
        // Recompose with the same arguments.
        scope.updateScope { nextComposer: Composer, _: Int ->
            SettingsItemRowWithState(item, onItemClick, nextComposer, updateChangedFlags(changedIn or 1))
        }
        return
    }
}
