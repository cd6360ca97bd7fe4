// Bridge helper for b.c.b.i.b: a @Composable () -> Unit seen in its compiled form (Composer, $changed) -> Unit.
package b.c.b.i.b;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class Internal {
    private Internal() {}

    @SuppressWarnings("unchecked")
    public static Function2<Composer, Integer, Unit> compiled(Object composable) { return (Function2<Composer, Integer, Unit>) composable; }
}
