// Bridge helper for b.c.e: hands on to runtime members Kotlin can't call (@PublishedApi internal, or @Composable in compiled form).
package b.c.e;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.RememberObserver;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import kotlin.coroutines.CoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.StateFlow;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class Internal {
    private Internal() {}

    public static int updateChangedFlags(int flags) { return RecomposeScopeImplKt.updateChangedFlags(flags); }

    public static void invalidApplier() { ComposablesKt.invalidApplier(); }

    public static int currentCompositeKeyHash(Composer composer, int changed) {
        return ComposablesKt.getCurrentCompositeKeyHash(composer, changed);
    }

    public static CoroutineScope createCompositionCoroutineScope(CoroutineContext context, Composer composer) {
        return EffectsKt.createCompositionCoroutineScope(context, composer);
    }

    public static RememberObserver canceller(CoroutineScope scope) { return new CompositionScopedCoroutineScopeCanceller(scope); }

    public static void launchedEffect(Object key, Object block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key, (Function2) block, composer, changed);
    }

    public static void launchedEffect(Object key1, Object key2, Object block, Composer composer, int changed) {
        EffectsKt.LaunchedEffect(key1, key2, (Function2) block, composer, changed);
    }

    public static void disposableEffect(Object key, Function1 effect, Composer composer, int changed) {
        EffectsKt.DisposableEffect(key, effect, composer, changed);
    }

    public static <T> State<T> collectAsState(StateFlow<? extends T> flow, CoroutineContext context, Composer composer, int changed, int mask) {
        return SnapshotStateKt.collectAsState(flow, context, composer, changed, mask);
    }

    public static ComposableLambda rememberComposableLambda(int key, boolean tracked, Object block, Composer composer, int changed) {
        return ComposableLambdaKt.rememberComposableLambda(key, tracked, block, composer, changed);
    }
}
