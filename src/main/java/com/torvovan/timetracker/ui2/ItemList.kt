/*
 * Shows a list of MenuItem entries as a lazy column in which each row holds a LabeledIcon and
 * passes clicks to a caller callback. ItemList works out which arguments changed, fills in a
 * defaulted modifier or text style, and caches a content lambda that calls buildItemList.
 * buildItemList hands the per-row composable to the lazy scope. ItemListUpdate is the restart
 * entry registered at the end of ItemList, so a later recomposition re-enters ItemList with the
 * same arguments and bit 0 set. At each level the changed and dirty ints hold per-argument bits,
 * and work is skipped when every slot reads as unchanged.
 */
package com.torvovan.timetracker.ui2
import b.c.e.d.composableLambdaInstance
import b.c.f.m.ComposeUiNode
import b.c.b.e.a
import b.c.f.*
import b.c.f.s.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.O
import b.c.b.d.rowMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.az
import androidx.compose.foundation.lazy.LazyListScope
import b.c.b.e.N
import b.c.b.e.Y
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.ScopeUpdateScope
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import b.c.f.b_2
import b.c.f.materializeModifier
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import com.torvovan.timetracker.ui.LabeledIcon
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier

/**
 * Fills the lazy list with one clickable row per item; a click passes the item to [onClick].
 */
private fun buildItemList(
    items: List<MenuItem>,
    onClick: (MenuItem) -> Unit,
    bbStyle: TextStyle?,
    scope: LazyListScope
): Unit {
    // Every item has the same (null) content type
    val contentTypeOf: (MenuItem) -> Any? = { null }
    // Row content for one index. changed carries the caller's bits, two per slot: slot 0 (mask 6)
    // is itemScope and slot 1 (mask 0x30) is index, where 4 or 32 means changed and 2 or 16 means
    // unchanged.
    val itemContent: (LazyItemScope, Int, Composer, Int) -> Unit = { itemScope, index, composer, changed ->
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(itemScope)) 4 else 2
        }
        if ((changed and 0x30) == 0) {
            dirty = dirty or if (composer.changed(index)) 32 else 16
        }
        if ((dirty and 0x93) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val item = items[index]
            val itemDirty = 0xe and dirty
            composer.startReplaceGroup(610820212)
            val rowModifier = aV.a(Modifier, 0.0f, 1)
            composer.startReplaceGroup(1405180093)
            // The remembered click lambda is rebuilt when onClick or item differs from the last
            // composition. itemDirty keeps only bits 1 to 3, so itemDirty and 0x70 is 0, and 0 xor
            // 0x30 gives 48 > 32, which means composer.changed(item) is always consulted.
            val invalid = composer.changed(onClick) or
                    (((itemDirty and 0x70) xor 0x30) > 32 && composer.changed(item) || (itemDirty and 0x30) == 32)
            val cached = composer.rememberedValue()
            val onItemClick: () -> Unit
            if (invalid || cached === Composer.Empty) {
                onItemClick = { onClick(item) }
                composer.updateRememberedValue(onItemClick as Any)
            } else {
                onItemClick = cached as () -> Unit
            }
            composer.endReplaceGroup()
            val clickableModifier = az.a(O.a(rowModifier, false, null, null, onItemClick, 7), Dp.c(16.0f))

            // Row node: measure policy, composition locals, key hash and modifier
            val measurePolicy = rowMeasurePolicy(b.c.b.d.f_2.a(), b_2.a_2.j(), composer, 0)
            val compositeKeyHash = currentCompositeKeyHash(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = materializeModifier(composer, clickableModifier)
            val factory = ComposeUiNode.Companion.getConstructor()
            if (composer.applier !is Applier<*>) {
                invalidApplier()
            }
            // On first insertion a node is created from the ComposeUiNode constructor; on
            // recomposition the existing node is reused and only the setters below update it.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            Updater.set(composer, measurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(composer, localMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setCompositeKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            // The key hash is stored and applied only for a new node or when the hash moved, so an
            // unchanged row makes no extra apply call.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash as Any)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            Updater.set(composer, materializedModifier, ComposeUiNode.Companion.getSetModifier())

            LabeledIcon(
                item.icon, null, item.label, null, null, 0L, 0L, bbStyle!!.i(), false, false, composer,
                0, 890
            )
            composer.endNode()
            composer.endReplaceGroup()
        }
    }
    scope.a(
        items.size,
        null,
        { index: Int -> contentTypeOf(items[index]) },
        composableLambdaInstance(-632812321, true, itemContent) as (LazyItemScope, Int, Composer, Int) -> Unit
    )
    return Unit
}

private fun ItemListUpdate(
    items: List<MenuItem>,
    modifier: Modifier?,
    bbStyle: TextStyle?,
    onClick: (MenuItem) -> Unit,
    changed: Int,
    defaults: Int,
    composer: Composer,
    force: Int
): Unit {
    // Setting bit 0 makes ItemList's skip test fail, so a restart recomposes the body even when
    // every argument is unchanged.
    ItemList(items, modifier, bbStyle, onClick, composer, updateChangedFlags(changed or 1), defaults)
    return Unit
}

/**
 * Lazy column of [items]. Bits of [defaults] mark the parameters left at their default:
 * 2 for [modifier], 4 for [bbStyle] (18 sp text).
 */
fun ItemList(
    items: List<MenuItem>,
    modifier: Modifier?,
    bbStyle: TextStyle?,
    onClick: (MenuItem) -> Unit,
    composer: Composer,
    changed: Int,
    defaults: Int
) {
    val restartComposer = composer.startRestartGroup(1612740670)
    var dirty = changed
    // Each argument takes two bits of dirty: items 6, modifier 0x30, bbStyle 0x180 and onClick
    // 0xc00. A defaulted argument gets both bits (6, 48, 384 or 3072). Otherwise a nonzero caller
    // value is kept, and a zero slot is set by comparison to changed (4, 32, 256, 2048) or
    // unchanged (2, 16, 128, 1024).
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(items)) 4 else 2
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changed(bbStyle)) 256 else 128
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onClick)) 2048 else 1024
    }
    var currentModifier = modifier
    var currentStyle = bbStyle
    // 0x493 = 1 + 2 + 16 + 128 + 1024, and 1170 is the same without the 1. The body is skipped
    // only with bit 0 clear and every unchanged bit set. A defaulted modifier's 48 counts as
    // unchanged, since 48 and 16 is 16.
    if ((dirty and 0x493) == 1170 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        if ((defaults and 2) != 0) {
            currentModifier = Modifier
        }
        if ((defaults and 4) != 0) {
            currentStyle = bb(
                0L, b.c.f.t.t.a(18), null, null, null, null, null, 0L, null, null, null, 0L, null, null,
                null, 0, 0, 0L, null, null, null, 0, 0, null, 16777213
            )
        }
        val listState: N = Y.a(0, 0, restartComposer, 0, 3)
        restartComposer.startReplaceGroup(-1591616518)
        // The content lambda is rebuilt when the items instance changed, when onClick's slot is
        // exactly 2048, or when bbStyle's slot is exactly 256. A defaulted bbStyle gives 384, and
        // 384 and 0x380 is 384, so that alone never rebuilds it.
        val invalid = restartComposer.changedInstance(items) or ((dirty and 0x1c00) == 2048) or ((dirty and 0x380) == 256)
        val cached = restartComposer.rememberedValue()
        val content: (LazyListScope) -> Unit
        if (invalid || cached === Composer.Empty) {
            val style = currentStyle
            content = { scope -> buildItemList(items, onClick, style, scope) }
            restartComposer.updateRememberedValue(content)
        } else {
            content = cached as (LazyListScope) -> Unit
        }
        restartComposer.endReplaceGroup()
        // dirty shr 3 moves modifier's 0x30 bits down to 0x6, the first argument's slot of this
        // call; for example, an unchanged modifier's 16 becomes 2.
        b.c.b.e.b_2.a(
            currentModifier!!, listState, null, false, null, null, null, false, content, restartComposer,
            0xe and (dirty shr 3), 252
        )
    }
    // A non-null scope receives the lambda used for later recomposition. It passes the original
    // changed and defaults, so defaulted arguments are resolved again on restart.
    val scope: ScopeUpdateScope? = restartComposer.endRestartGroup()
    if (scope != null) {
        val finalModifier = currentModifier
        val finalStyle = currentStyle
        scope.updateScope { nextComposer: Composer, force: Int ->
            ItemListUpdate(items, finalModifier, finalStyle, onClick, changed, defaults, nextComposer, force)
        }
    }
}
