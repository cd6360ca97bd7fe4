// Bridge helper for b.c.a.a: hands on to animation-core @Composables in compiled form.
package b.c.a.a;

import androidx.compose.animation.core.AnimateAsStateKt;
import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class Internal {
    private Internal() {}

    public static State<Float> animateFloatAsState(float targetValue, AnimationSpec<Float> spec, float visibilityThreshold, String label,
            Function1<? super Float, Unit> finishedListener, Composer composer, int changed, int defaults) {
        return AnimateAsStateKt.animateFloatAsState(targetValue, spec, visibilityThreshold, label, finishedListener, composer, changed, defaults);
    }
}
