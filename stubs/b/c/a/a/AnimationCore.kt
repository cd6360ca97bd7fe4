// Bridge: b.c.a.a = androidx.compose.animation.core under its shrunk-build names (tween p, easings L, animateFloatAsState g_2).
package b.c.a.a

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.Easing
import androidx.compose.animation.core.FastOutLinearInEasing
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.LinearOutSlowInEasing
import androidx.compose.animation.core.TweenSpec
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.ui.unit.IntSize

typealias M = FiniteAnimationSpec<IntSize>

object L {
    fun b(): Easing = LinearOutSlowInEasing
    fun c(): Easing = FastOutLinearInEasing
}

object p {
    fun <T> a(durationMillis: Int): TweenSpec<T> = tween(durationMillis)
    // the type argument is erased in the compiled calls (one of them only casts the result), hence Any?
    fun a(durationMillis: Int, delayMillis: Int, easing: Easing?, mask: Int): TweenSpec<Any?> =
        tween(durationMillis, if (mask and 2 != 0) 0 else delayMillis, if (mask and 4 != 0) FastOutSlowInEasing else easing!!)
}

object g_2 {
    fun a(
        targetValue: Float, animationSpec: AnimationSpec<Float>, visibilityThreshold: Float, label: String?,
        finishedListener: ((Float) -> Unit)?, composer: Composer, changed: Int, default: Int,
    ): State<Float> = Internal.animateFloatAsState(targetValue, animationSpec, visibilityThreshold, label, finishedListener, composer, changed, default)
}
