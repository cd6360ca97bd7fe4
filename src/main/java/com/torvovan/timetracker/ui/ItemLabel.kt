/*
 * Supplies the row content for one menu entry, choosing between a text call and a LabeledIcon call
 * based on whether the item has an icon. Each branch sits in its own keyed replace group, so
 * switching an item between the two forms replaces the group rather than reusing its slots.
 */
package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aV
import b.c.c.dd
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import b.c.f.t.f_2

// Menu entry content: plain text, or icon with label when the item has an icon.
internal class ItemLabel(private val item: ActionItem) : (RowScope, Composer, Int) -> Unit {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        // 0x11 keeps bits 0 and 4. A value of 16 means this lambda's changed bit is set with no
        // force bit, so the composer may skip the body.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else if (item.icon == null) {
            composer.startReplaceGroup(1165781928)
            dd.a(item.text, null, 0L, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 0, 0,
                131070)
            composer.endReplaceGroup()
        } else {
            composer.startReplaceGroup(1165872541)
            // icon and text are copied into locals once and passed to LabeledIcon together with a
            // Modifier built by aV.a from a 12.0f value.
            val icon = item.icon
            val label = item.text
            LabeledIcon(icon, aV.a(Modifier, f_2.c(12.0f)), label, null, null, 0L, 0L, 0L, false, false, composer, 48, 1016)
            composer.endReplaceGroup()
        }
    }
}
