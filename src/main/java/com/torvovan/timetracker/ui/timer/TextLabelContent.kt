/*
 * Fills a row with an optional icon and, for a non-empty label, a spacer followed by the label
 * text drawn with the given modifier and fontSize. The icon and the text both take their color
 * from colorRef.element.
 */
package com.torvovan.timetracker.ui.timer
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aV
import b.c.b.d.Spacer
import b.c.c.bj
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.Modifier
import b.c.f.s.f.r
import b.c.f.t.f_2
import kotlin.jvm.internal.Ref

/** Row content: an optional icon followed by the label text, both tinted with the shared color. */
internal class TextLabelContent(
    private val icon: ImageVector?,
    private val colorRef: Ref.LongRef,
    private val label: String,
    private val modifier: Modifier?,
    private val fontSize: Long,
) : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(rowScope: RowScope, composer: Composer, changed: Int) {
        // The body is skipped only when the force bit is clear, bit 0x10 is set (masking with 0x11
        // gives 16) and the composer allows skipping.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.startReplaceGroup(-1277684362)
            // colorRef.element is read at composition time, so the icon and the text both use
            // whatever the shared ref holds at that moment.
            if (icon != null) {
                val color = colorRef.element
                bj.a(icon, label, aV.c(Modifier, f_2.c(20.0f)), color, composer, 384, 0)
            }
            composer.endReplaceGroup()
            // An empty label draws neither the spacer nor the text, so an icon on its own gets no
            // trailing gap.
            if (label.isNotEmpty()) {
                Spacer(aV.a(Modifier, f_2.c(10.0f)), composer, 6)
                val color = colorRef.element
                textField(
                    label,
                    modifier,
                    color,
                    fontSize,
                    null,
                    null,
                    null,
                    0L,
                    null,
                    null,
                    0L,
                    r.b(),
                    false,
                    1,
                    0,
                    null,
                    null,
                    false,
                    false,
                    false,
                    composer,
                    0,
                    3120,
                    1038320
                )
            }
        }
    }
}
