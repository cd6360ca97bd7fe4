// Bridge helper for b.c.f: ComposedModifierKt.materializeModifier is @PublishedApi internal, so called from Java.
package b.c.f;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class Internal {
    private Internal() {}

    public static Modifier materializeModifier(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
