/*
 * Emits a full-width box node whose two children are a title row and a second row. The centered
 * flag aligns both the box and the title text, and style picks the font size from ThemeManager.
 * The second row holds the action menu for items and the optional content lambda. The function
 * first folds changed and defaults into dirty and dirty1 and skips the body when nothing changed.
 * Otherwise it resolves defaulted parameters between startDefaults and endDefaults before emitting
 * nodes. Each node opened with startReusableNode is closed by endNode in reverse order.
 */
package com.torvovan.timetracker.ui.timer
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.f.*
import b.c.f.g.*
import b.c.f.s.*
import b.c.f.s.b.*
import b.c.f.t.*
import b.c.e.*

import compose.icons.fontawesomeicons.solid.AngleRight
import compose.icons.fontawesomeicons.Solid
import compose.icons.FontAwesomeIcons
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import b.c.b.d.rowMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.Spacer
import b.c.e.updateChangedFlags
import b.c.e.Updater
import androidx.compose.runtime.Composer
import b.c.f.b_2
import b.c.f.g.m
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import b.c.f.s.bb
import b.c.f.t.f_2
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.common.AppIcon
import com.torvovan.timetracker.ui.packed
import com.torvovan.timetracker.ui.showActionMenu

/**
 * Card with a title row (text and optional icon) and a row below it holding the
 * item list and optional extra content. Unset parameters are flagged in [defaults].
 */
fun TimeEntryCard(
    text: String,
    modifier: Modifier?,
    style: DialogStyle,
    bold: Boolean,
    textStyle: bb?,
    showIcon: Boolean,
    bottomPadding: Boolean,
    centered: Boolean,
    editable: Boolean,
    items: List<*>?,
    rowModifier: Modifier?,
    contentFirst: Boolean,
    content: Function2<Composer, Int, Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Parameters are copied into vars because the defaults block may replace them. The restart
    // lambda captures these vars, so a rerun receives the already resolved values.
    var modifier = modifier
    var style = style
    var bold = bold
    var textStyle = textStyle
    var showIcon = showIcon
    var bottomPadding = bottomPadding
    var centered = centered
    var editable = editable
    var items = items
    var rowModifier = rowModifier
    var contentFirst = contentFirst
    var content = content
    val restartComposer = composer.startRestartGroup(1340743032)
    var dirty = changed
    var dirty1 = changed1
    // A parameter whose bit in defaults is set is marked static without asking the composer: 6 in
    // its three-bit slot, e.g. 48 for modifier or 384 for style. Otherwise, if the caller left the
    // slot at 0, changed decides between the changed value (4 shifted) and the unchanged value (2
    // shifted).
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or if (restartComposer.changed(text)) 4 else 2
    }
    if ((defaults and 0x2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changed(modifier)) 32 else 16
    }
    if ((defaults and 0x4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changed(style)) 256 else 128
    }
    if ((defaults and 0x8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (restartComposer.changed(bold)) 2048 else 1024
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (restartComposer.changed(textStyle)) 16384 else 8192
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (restartComposer.changed(showIcon)) 131072 else 65536
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or if (restartComposer.changed(bottomPadding)) 1048576 else 524288
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (restartComposer.changed(centered)) 8388608 else 4194304
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (restartComposer.changed(editable)) 67108864 else 33554432
    }
    // items is the exception. A defaulted list is marked unchanged (2 shifted into bits 28-30)
    // rather than static, because a fresh ArrayList is built for it. Those bits are later cleared
    // to 0 by the 0x8fffffff mask.
    if ((changed and 0x30000000) == 0) {
        dirty = dirty or if ((defaults and 0x200) == 0 && restartComposer.changedInstance(items)) 536870912 else 268435456
    }
    if ((defaults and 0x400) != 0) {
        dirty1 = dirty1 or 6
    } else if ((changed1 and 6) == 0) {
        dirty1 = dirty1 or if (restartComposer.changed(rowModifier)) 4 else 2
    }
    if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 or 48
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (restartComposer.changed(contentFirst)) 32 else 16
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 384
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or if (restartComposer.changedInstance(content)) 256 else 128
    }
    // The mask keeps the force bit and the low bit of each slot. 306783378 is 0x12492492, that low
    // bit set in all ten slots, and 146 is 0x92 for the three slots of dirty1. Unchanged (2) and
    // static (6) both pass while changed (4) fails, so the body is skipped only when nothing
    // changed and no forced run was requested.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        restartComposer.startDefaults()
        // On a forced rerun with valid defaults, the incoming values are kept as they are, since
        // the restart lambda supplies resolved ones. The items bits are still cleared so
        // showActionMenu receives 0 for a defaulted list.
        if ((changed and 1) != 0 && !restartComposer.defaultsInvalid) {
            restartComposer.skipToGroupEnd()
            if ((defaults and 0x200) != 0) {
                dirty = dirty and 0x8fffffff.toInt()
            }
        } else {
            // Only parameters whose defaults bit is set are replaced. A null passed for modifier,
            // textStyle, items or rowModifier without its bit set reaches the !! checks below and
            // throws.
            if ((defaults and 0x2) != 0) {
                modifier = Modifier
            }
            if ((defaults and 0x4) != 0) {
                style = DialogStyle.h1
            }
            if ((defaults and 0x8) != 0) {
                bold = false
            }
            if ((defaults and 0x10) != 0) {
                textStyle = TextStyle.Default
            }
            if ((defaults and 0x20) != 0) {
                showIcon = false
            }
            if ((defaults and 0x40) != 0) {
                bottomPadding = true
            }
            if ((defaults and 0x80) != 0) {
                centered = false
            }
            if ((defaults and 0x100) != 0) {
                editable = false
            }
            if ((defaults and 0x200) != 0) {
                items = ArrayList<Any?>()
                dirty = dirty and 0x8fffffff.toInt()
            }
            if ((defaults and 0x400) != 0) {
                rowModifier = aV.b(Modifier, f_2.c(20.0f))
            }
            if ((defaults and 0x800) != 0) {
                contentFirst = false
            }
            if ((defaults and 0x1000) != 0) {
                content = null
            }
        }
        restartComposer.endDefaults()
        var cardModifier = modifier!!
        // Any style other than h0 to h3 keeps the h1 size set here first.
        var fontSize = ThemeManager.defaultFontSizes.h1.value.packed()
        if (style == DialogStyle.h0) {
            fontSize = ThemeManager.defaultFontSizes.h0.value.packed()
        } else if (style == DialogStyle.h1) {
            fontSize = ThemeManager.defaultFontSizes.h1.value.packed()
        } else if (style == DialogStyle.h2) {
            fontSize = ThemeManager.defaultFontSizes.h2.value.packed()
        } else if (style == DialogStyle.h3) {
            fontSize = ThemeManager.defaultFontSizes.h3.value.packed()
        }
        // bottomPadding defaults to true, so cardModifier passes through az.a with 10 unless a
        // caller turns it off. This happens before fillMaxWidth is appended.
        if (bottomPadding) {
            cardModifier = az.a(cardModifier, 0.0f, 0.0f, 0.0f, f_2.c(10.0f), 7)
        }
        // The same centered flag chooses the box alignment here and the text alignment below, so
        // the two always agree.
        val alignment = if (centered) {
            b_2.a_2.e()
        } else {
            b_2.a_2.d()
        }
        val boxModifier = cardModifier.fillMaxWidth()
        val boxMeasurePolicy = maybeCachedBoxMeasurePolicy(alignment, false)
        // emit the outer box layout node
        val boxKeyHash = currentCompositeKeyHash(restartComposer, 0)
        val boxLocalMap = restartComposer.currentCompositionLocalMap
        val boxMaterialized = materializeModifier(restartComposer, boxModifier)
        val boxFactory = ComposeUiNode.Companion.getConstructor()
        if (restartComposer.applier !is Applier<*>) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(boxFactory)
        } else {
            restartComposer.useNode()
        }
        Updater.set(restartComposer, boxMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(restartComposer, boxLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setBoxKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (restartComposer.inserting || restartComposer.rememberedValue() != boxKeyHash) {
            restartComposer.updateRememberedValue(boxKeyHash as Any)
            restartComposer.apply(boxKeyHash, setBoxKeyHash)
        }
        Updater.set(restartComposer, boxMaterialized, ComposeUiNode.Companion.getSetModifier())

        // title row: text and optional icon
        val titleAlignment = Alignment.CenterVertically
        val titleModifier = Modifier
        val titleMeasurePolicy = rowMeasurePolicy(Arrangement.Start, titleAlignment, restartComposer, 48)
        val titleKeyHash = currentCompositeKeyHash(restartComposer, 0)
        val titleLocalMap = restartComposer.currentCompositionLocalMap
        val titleMaterialized = materializeModifier(restartComposer, titleModifier)
        val titleFactory = ComposeUiNode.Companion.getConstructor()
        if (restartComposer.applier !is Applier<*>) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(titleFactory)
        } else {
            restartComposer.useNode()
        }
        Updater.set(restartComposer, titleMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(restartComposer, titleLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setTitleKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (restartComposer.inserting || restartComposer.rememberedValue() != titleKeyHash) {
            restartComposer.updateRememberedValue(titleKeyHash as Any)
            restartComposer.apply(titleKeyHash, setTitleKeyHash)
        }
        Updater.set(restartComposer, titleMaterialized, ComposeUiNode.Companion.getSetModifier())
        val textModifier = b.c.b.aP.a(Modifier, false, null, 2)
        val textColor = ThemeManager.defaultColors.fontColor.color.value.toLong()
        val fontWeight = if (bold) {
            FontWeight.Bold
        } else {
            FontWeight.Normal
        }
        // textStyle defaults to TextStyle.Default. It is passed to bb.a together with the theme
        // font color, the size chosen from style and the weight chosen from bold.
        val cardTextStyle = bb.a(textStyle!!, textColor, fontSize, fontWeight, null, null, null, null, 0L, null, null,
            null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777208)
        val textAlign = if (centered) {
            b.c.f.s.f.h.d()
        } else {
            b.c.f.s.f.h.b()
        }
        // Change bits are remapped for textField. Text keeps slot 0 through 0xe and dirty, and
        // textModifier is marked static with 0x30. Editable's slot (bits 25-27) is shifted left 3
        // into bits 28-30 of the second word, which is slot 9 there and matches editable as the
        // twentieth argument.
        textField(
            text,
            textModifier,
            0L,
            0L,
            null,
            null,
            null,
            0L,
            null,
            b.c.f.s.f.h.c(textAlign),
            0L,
            0,
            false,
            0,
            0,
            null,
            cardTextStyle,
            false,
            false,
            editable,
            restartComposer,
            0x30 or (0xe and dirty),
            (dirty shl 3) and 0x70000000,
            458236
        )
        // Grouping the icon keeps its slots separate, so toggling showIcon only adds or removes
        // the spacer and the icon.
        restartComposer.startReplaceGroup(586498275)
        if (showIcon) {
            Spacer(aV.a(Modifier, f_2.c(3.0f)), restartComposer, 6)
            val icon = FontAwesomeIcons.Solid.AngleRight
            AppIcon(icon, null, aV.c(Modifier, ThemeManager.defaultDimensions.locationInfoIcon.value.value), Modifier, null, false, 0L, null,
                restartComposer, 3072, 242)
        }
        restartComposer.endReplaceGroup()
        // Closes the title row. The next row is another child of the same box node, not of the
        // title row.
        restartComposer.endNode()

        // bottom row: items and optional content
        val rowBackground = b.c.b.n.a(rowModifier!!.fillMaxWidth(), m.i(), null, 2)
        val rowMeasurePolicy = rowMeasurePolicy(Arrangement.End, Alignment.Top, restartComposer, 54)
        val rowKeyHash = currentCompositeKeyHash(restartComposer, 0)
        val rowLocalMap = restartComposer.currentCompositionLocalMap
        val rowMaterialized = materializeModifier(restartComposer, rowBackground)
        val rowFactory = ComposeUiNode.Companion.getConstructor()
        if (restartComposer.applier !is Applier<*>) {
            invalidApplier()
        }
        restartComposer.startReusableNode()
        if (restartComposer.inserting) {
            restartComposer.createNode(rowFactory)
        } else {
            restartComposer.useNode()
        }
        Updater.set(restartComposer, rowMeasurePolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(restartComposer, rowLocalMap, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setRowKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (restartComposer.inserting || restartComposer.rememberedValue() != rowKeyHash) {
            restartComposer.updateRememberedValue(rowKeyHash as Any)
            restartComposer.apply(rowKeyHash, setRowKeyHash)
        }
        Updater.set(restartComposer, rowMaterialized, ComposeUiNode.Companion.getSetModifier())
        restartComposer.startReplaceGroup(586519016)
        // content goes either before or after the menu, depending on contentFirst. Each placement
        // has its own replace group, so flipping the flag leaves the menu group intact. Its change
        // bits are dirty1 slot 2 (bits 7-9) shifted right 6 into bits 1-3.
        if (content != null && contentFirst) {
            content.invoke(restartComposer, 0xe and (dirty1 shr 6))
        }
        restartComposer.endReplaceGroup()
        restartComposer.startReplaceGroup(586522705)
        // An empty list, including the defaulted ArrayList, shows no menu. The list is handed over
        // as List<ActionItem>, so its elements must be ActionItem. The items slot (bits 28-30) is
        // shifted right 27 to become showActionMenu's first slot.
        if (items!!.isNotEmpty()) {
            showActionMenu(items as List<ActionItem>, null, restartComposer, 0xe and (dirty shr 27), 2)
        }
        restartComposer.endReplaceGroup()
        restartComposer.startReplaceGroup(586527625)
        if (content != null && !contentFirst) {
            content.invoke(restartComposer, 0xe and (dirty1 shr 6))
        }
        restartComposer.endReplaceGroup()
        // The first endNode closes the bottom row and the second closes the outer box.
        restartComposer.endNode()
        restartComposer.endNode()
    }
    // The rerun passes changed or 1 to force the body, leaves changed1 as it was and repeats the
    // same defaults word, so the defaults block takes its skip branch.
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // re-run this card when the scope is recomposed
        scope.updateScope { nextComposer: Composer, _: Int ->
            TimeEntryCard(text, modifier, style, bold, textStyle, showIcon, bottomPadding, centered, editable, items,
                rowModifier, contentFirst, content, nextComposer, updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
        }
    }
}
