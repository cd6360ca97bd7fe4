// Bridge: b.c.a = androidx.compose.animation under its shrunk-build names (AnimatedVisibility C, enter/exit transitions ac, animateContentSize T).
package b.c.a

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.unit.IntSize
import b.c.f.box

typealias R = AnimatedVisibilityScope

fun EnterTransition.a(enter: EnterTransition): EnterTransition = this + enter
fun ExitTransition.a(exit: ExitTransition): ExitTransition = this + exit

object C {
    fun a(
        visible: Boolean, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, label: String?,
        content: Function3<AnimatedVisibilityScope, Composer, Int, Unit>, composer: Composer, changed: Int, default: Int,
    ) = Internal.animatedVisibility(visible, modifier, enter, exit, label, content, composer, changed, default)
}

object T {
    /**
     * Bit 1 of mask goes unread, so spec is used even where the library's defaulted call would
     * fall back to its own spring spec.
     */
    fun a(modifier: Modifier?, spec: FiniteAnimationSpec<IntSize>, finishedListener: ((IntSize, IntSize) -> Unit)?, mask: Int): Modifier =
        modifier!!.animateContentSize(spec, if (mask and 2 != 0) null else finishedListener)
}

@Suppress("UNCHECKED_CAST")
private fun FiniteAnimationSpec<*>.floats() = this as FiniteAnimationSpec<Float>

// transformOrigin arrives unboxed
private fun origin(packed: Long, mask: Int) = if (mask and 4 != 0) TransformOrigin.Center else box<TransformOrigin>(packed)

/**
 * Here too bit 1 of mask is not read: spec is always used as passed, where the library's defaults
 * for these transitions are spring specs.
 */
object ac {
    fun a(spec: FiniteAnimationSpec<*>, initialScale: Float, transformOrigin: Long, mask: Int): EnterTransition =
        scaleIn(spec.floats(), if (mask and 2 != 0) 0f else initialScale, origin(transformOrigin, mask))
    fun a(spec: FiniteAnimationSpec<*>, initialAlpha: Float, mask: Int): EnterTransition =
        fadeIn(spec.floats(), if (mask and 2 != 0) 0f else initialAlpha)
    fun b(spec: FiniteAnimationSpec<*>, targetScale: Float, transformOrigin: Long, mask: Int): ExitTransition =
        scaleOut(spec.floats(), if (mask and 2 != 0) 0f else targetScale, origin(transformOrigin, mask))
    fun b(spec: FiniteAnimationSpec<*>, targetAlpha: Float, mask: Int): ExitTransition =
        fadeOut(spec.floats(), if (mask and 2 != 0) 0f else targetAlpha)
}
