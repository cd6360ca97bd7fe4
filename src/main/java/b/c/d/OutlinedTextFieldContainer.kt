/*
 * A composable lambda that holds enabled, error, interaction source, colours and shape values, and
 * on each call that is not skipped passes them with the composer to ee.a.a.
 */
package b.c.d
import b.c.f.g.*
import b.c.e.*

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.TextFieldColors

internal class OutlinedTextFieldContainer(
    private val enabled: Boolean,
    private val isError: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val colors: TextFieldColors,
    private val shape: Shape,
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    /**
     * Example: with `$changed` 2 the mask yields 2, so the call skips only if composer.skipping is
     * true; with 0 or 3 the call always runs.
     */
    override fun invoke(
        composer: Composer,
        `$changed`: Int,
    ) {
        // Skip when nothing changed and the composer allows skipping.
        if (`$changed` and 3 == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the stored fields vary here; the null and both 0.0f values are fixed.
            ee.a.a(
                enabled,
                isError,
                interactionSource,
                null,
                colors,
                shape,
                0.0f,
                0.0f,
                composer,
                100663296,
                200,
            )
        }
    }
}
