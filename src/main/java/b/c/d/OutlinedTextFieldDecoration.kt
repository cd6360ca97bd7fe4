/*
 * A three-argument composable lambda takes a content lambda and passes it, together with the
 * stored field values, to ee.a.a. One argument is an OutlinedTextFieldContainer built from the
 * same enabled, error, interaction source, colours and shape, and wrapped by
 * rememberComposableLambda. Content is the only input that changes from call to call.
 */
package b.c.d
import b.c.f.g.*
import b.c.f.s.c.*
import b.c.e.*

import androidx.compose.foundation.interaction.MutableInteractionSource
import b.c.e.d.rememberComposableLambda
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import kotlin.jvm.internal.Lambda
import androidx.compose.material3.TextFieldColors

/**
 * Seven fields are slot lambdas that are passed on unchanged, and value contributes only its text.
 */
internal class OutlinedTextFieldDecoration(
    private val value: TextFieldValue,
    private val enabled: Boolean,
    private val singleLine: Boolean,
    private val visualTransformation: VisualTransformation,
    private val interactionSource: MutableInteractionSource,
    private val isError: Boolean,
    private val label: Function2<Composer, Int, Unit>,
    private val placeholder: Function2<Composer, Int, Unit>,
    private val leadingIcon: Function2<Composer, Int, Unit>,
    private val trailingIcon: Function2<Composer, Int, Unit>,
    private val prefix: Function2<Composer, Int, Unit>,
    private val suffix: Function2<Composer, Int, Unit>,
    private val supportingText: Function2<Composer, Int, Unit>,
    private val colors: TextFieldColors,
    private val shape: Shape,
) : Lambda<Unit>(3), Function3<Function2<Composer, Int, Unit>, Composer, Int, Unit> {

    override fun invoke(
        content: Function2<Composer, Int, Unit>,
        composer: Composer,
        `$changed`: Int,
    ) {
        // The copy lets the content check add bits before the skip test reads them.
        var `$changed` = `$changed`
        // Record whether the content lambda changed since the last composition.
        if (`$changed` and 6 == 0) {
            // Example: an incoming 16 becomes 18 if content is unchanged and 20 if it changed.
            `$changed` = `$changed` or if (composer.changedInstance(content)) 4 else 2
        }
        // 18 and 19 is 18, so the call may skip; 20 and 19 is 16, so content found changed never
        // skips.
        if (`$changed` and 19 == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Shifting left by 3 and masking with 112 moves content's bits 1–3 into bits 4–6: 20
            // becomes 160, and 160 and 112 is 32.
            ee.a.a(
                value.text,
                content,
                enabled,
                singleLine,
                visualTransformation,
                interactionSource,
                isError,
                label,
                placeholder,
                leadingIcon,
                trailingIcon,
                prefix,
                suffix,
                supportingText,
                colors,
                null,
                rememberComposableLambda(
                    255570733,
                    true,
                    OutlinedTextFieldContainer(
                        enabled,
                        isError,
                        interactionSource,
                        colors,
                        shape,
                    ),
                    composer,
                    54,
                ) as Function2<Composer, Int, Unit>,
                composer,
                (`$changed` shl 3).and(112),
                14155776,
                32768,
            )
        }
    }
}
