/*
 * Composes the scaffold body from the inner padding. It calls cW.a with a value built from
 * Modifier and that padding, plus a remembered composable lambda that wraps ThemedScreenContent
 * around the brush and content.
 */
package com.torvovan.timetracker.ui2
import b.c.e.d.rememberComposableLambda
import b.c.f.*
import b.c.f.g.*
import b.c.e.*

import androidx.compose.foundation.layout.PaddingValues
import b.c.b.d.aV
import b.c.b.d.az
import b.c.c.cW
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.Modifier

/**
 * Fills the available space, applies the given padding and hosts
 * [ThemedScreenContent] with [brush] and [content].
 */
internal class ScaffoldSurface(
    private val brush: Brush,
    private val content: (Composer, Int) -> Unit
) : Function3<PaddingValues, Composer, Int, Unit> {

    override fun invoke(innerPadding: PaddingValues, composer: Composer, intValue: Int) {
        val changed = intValue
        var dirty = changed
        if ((changed and 6) == 0) {
            // When the caller leaves the padding bits unset, the composer compares the padding
            // itself; 4 marks it changed and 2 unchanged.
            dirty = changed or (if (composer.changed(innerPadding)) 4 else 2)
        }
        // Skipping needs 18 under mask 19. For example, intValue 16 with unchanged padding gives
        // 18 and may skip, while changed padding gives 20, masks to 16 and recomposes.
        if ((dirty and 19) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            cW.a(
                az.a(
                    aV.c(Modifier, 0.0f, 1),
                    innerPadding
                ),
                null,
                0L,
                0L,
                null,
                0.0f,
                rememberComposableLambda(150369570, true, ThemedScreenContent(this.brush, this.content), composer, 54),
                composer,
                1572864,
                62
            )
        }
    }
}
