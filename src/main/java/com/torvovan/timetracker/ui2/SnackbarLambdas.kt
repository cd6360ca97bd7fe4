/*
 * Holds a shared composable lambda that shows a SnackbarData through StatusLabel with fixed colour
 * arguments. The lambda is built once when the object initializes and is reused by every caller.
 */
package com.torvovan.timetracker.ui2
import b.c.e.d.composableLambdaInstance

import app.ui.*
import b.c.f.g.*
import b.c.e.*

import androidx.compose.material3.SnackbarData
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer

/**
 * Composable lambdas shared by this package.
 */
object SnackbarLambdas {
    @JvmStatic
    val statusLabel: Function3<SnackbarData, Composer, Int, Unit> = composableLambdaInstance(
        507873616,
        false,
        { status: SnackbarData, composer: Composer, changed: Int ->
            var dirty = changed
            if ((changed and 6) == 0) {
                dirty = dirty or if (composer.changed(status)) 4 else 2
            }
            // Skips only when status compared unchanged (2), bit 16 is set and bit 0 is clear, as
            // the 0x13 mask and the value 18 require.
            if ((dirty and 0x13) == 18 && composer.skipping) {
                composer.skipToGroupEnd()
            } else {
                StatusLabel(
                    status,
                    b.c.f.g.o.a(2164260863L),
                    Color.b(),
                    b.c.f.g.o.a(2164260863L),
                    composer,
                    0xdb0 or (0xe and dirty)
                )
            }
        }
    ) as Function3<SnackbarData, Composer, Int, Unit>

    init {
        // Created and discarded; nothing keeps a reference to it
        val lambda2 = composableLambdaInstance(
            -988174702,
            false,
            { composer: Composer, changed: Int ->
                if ((changed and 3) == 2 && composer.skipping) {
                    composer.skipToGroupEnd()
                }
            }
        ) as Function2<Composer, Int, Unit>
    }
}
