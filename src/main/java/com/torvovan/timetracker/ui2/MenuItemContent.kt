/*
 * Draws one menu item as a column that holds its icon and, when the label is non-empty, the label
 * text, with bh.a calls placed around them. invoke reads the isVisible bits and then builds the
 * column node step by step. Inside the column it emits an optional leading bh.a call, then the
 * AppIcon, then either the title block or a trailing bh.a call, all before endNode closes the
 * column.
 */
package com.torvovan.timetracker.ui2
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aP
import b.c.b.d.aV
import b.c.b.d.bh
import b.c.e.cf
import b.c.e.n
import b.c.f.b_2
import androidx.compose.ui.graphics.Color
import b.c.f.i_2
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.common.AppIcon
import androidx.compose.runtime.Composer
import androidx.compose.ui.unit.Dp
import androidx.compose.runtime.Applier

/**
 * Composable content of a menu item: its icon, followed by its title when it has one,
 * laid out in a horizontally centred column.
 */
internal class MenuItemContent(private val item: MenuItem) : (Boolean, Composer, Int) -> Unit {

    override fun invoke(isVisible: Boolean, composer: Composer, changed: Int) {
        var dirty = changed
        if ((changed and 6) == 0) {
            dirty = dirty or if (composer.changed(isVisible)) 4 else 2
        }
        // 0x13 = 1 + 2 + 16, and 18 means isVisible compared unchanged (2), bit 16 is set and bit
        // 0 is clear; only then may the body be skipped.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            Color.a(
                ThemeManager.defaultColors.fontColor.color.value.toLong(),
                ThemeManager.defaultColors.fontColor.color.alpha
            )
            Color.a(
                ThemeManager.defaultColors.fontColor.color.value.toLong(),
                ThemeManager.defaultColors.fontColor.color.alpha
            )

            val titleExists = item.label.isNotEmpty()

            // Column node: measure policy, composition locals, key hash and modifier
            val columnModifier: Modifier = Modifier
            val horizontalAlignment = b_2.a_2.k()
            val measurePolicy = aP.a(b.c.b.d.f_2.a(), horizontalAlignment, composer, 48)
            val compositeKeyHash = n.c(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = i_2.a(composer, columnModifier)
            val factory = b.c.f.m.p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            // A new node is created on insertion; otherwise the existing column node is reused and
            // updated by the setters below.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(factory)
            } else {
                composer.useNode()
            }
            cf.a(composer, measurePolicy, b.c.f.m.p.a_2.d())
            cf.a(composer, localMap, b.c.f.m.p.a_2.c())
            val setCompositeKeyHash = b.c.f.m.p.a_2.e()
            // The key hash is written only for a new node or a changed hash.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash as Any)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            cf.a(composer, materializedModifier, b.c.f.m.p.a_2.b())

            // The optional leading call sits in its own replace group, so the slots after it line
            // up the same whether or not it runs.
            composer.startReplaceGroup(-1974694960)
            if (!titleExists) {
                bh.a(aV.a(Modifier, Dp.c(5.0f)), composer, 6)
            }
            composer.endReplaceGroup()
            // isVisible's bits (2 or 4) shifted left by 15 become 0x10000 or 0x20000, which is
            // slot 5 of the flags and matches isVisible's sixth place among AppIcon's arguments.
            AppIcon(
                item.icon,
                item.label,
                null,
                null,
                Color.i(ThemeManager.defaultColors.fontColor.color.value.toLong()),
                isVisible,
                0L,
                null,
                composer,
                0x70000 and (dirty shl 15),
                204
            )

            // Display title
            if (titleExists) {
                // The two branches use different group keys, so a label switching between empty
                // and non-empty replaces the group instead of reusing the other branch's slots;
                // here bh.a calls with 2.0f and 10.0f surround the text.
                composer.startReplaceGroup(-1085647129)
                bh.a(aV.a(Modifier, Dp.c(2.0f)), composer, 6)
                // isVisible is the 20th argument, which falls in slot 9 of the second flags int,
                // so its bits shift left by 27 into 0x70000000; the first flags int is 0.
                textField(
                    item.label, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0,
                    0, null, null, false, false, isVisible, composer, 0, 0x70000000 and (dirty shl 27), 524286
                )
                bh.a(aV.a(Modifier, Dp.c(10.0f)), composer, 6)
                composer.endReplaceGroup()
            } else {
                composer.startReplaceGroup(-1085330495)
                bh.a(aV.a(Modifier, Dp.c(5.0f)), composer, 6)
                composer.endReplaceGroup()
            }
            composer.endNode()
        }
    }
}
