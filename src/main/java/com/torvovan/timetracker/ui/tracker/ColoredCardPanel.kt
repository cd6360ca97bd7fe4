/*
 * Draws an item inside a com.a.a.j scope. The stored modifier is combined with brush, and content
 * is passed through ContentWrapper to com.a.a.c_2.a.
 */
package com.torvovan.timetracker.ui.tracker
import b.c.f.*
import b.c.f.g.*
import b.c.e.*

import b.c.b.d.aV
import b.c.b.n
import b.c.e.d.rememberComposableLambda
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.ContentWrapper
import androidx.compose.runtime.Composer

internal class ColoredCardPanel(
    private val modifier: Modifier,
    private val brush: Brush,
    private val content: (Composer, Int) -> Unit
) : Function3<com.a.a.j, Composer, Int, Unit> {
    override fun invoke(itemScope: com.a.a.j, composer: Composer, changed: Int) {
        var dirty = changed
        // When the caller left itemScope's bits unset, they are filled in from composer.changed: 4
        // if the scope changed, 2 if not.
        if ((changed and 6) == 0) {
            dirty = dirty or (if (composer.changed(itemScope)) 4 else 2)
        }
        // Changed = 16 with an unchanged scope gives 16 or 2 = 18 and may skip. A changed scope
        // gives 20, which masks to 16 and recomposes.
        if ((dirty and 0x13) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only itemScope's bits (0xe) are forwarded, so a dirty value of 20 passes 0x6004.
            com.a.a.c_2.a(
                itemScope,
                aV.c(n.a(modifier, brush, null, 0.0f, 6), 0.0f, 1),
                null,
                null,
                rememberComposableLambda(
                    -801758642,
                    true,
                    ContentWrapper(
                        content = content
                    ),
                    composer,
                    54
                ),
                composer,
                0x6000 or (0xe and dirty),
                6
            )
        }
    }
}
