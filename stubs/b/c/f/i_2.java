// Bridge: obfuscated ComposedModifierKt (materializeModifier is @PublishedApi internal, so called from Java).
package b.c.f;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;

public final class i_2 {
    private i_2() {}

    public static Modifier a(Composer composer, Modifier modifier) {
        return ComposedModifierKt.materializeModifier(composer, modifier);
    }
}
