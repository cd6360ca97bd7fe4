// Bridge: obfuscated ComposedModifierKt, handed on to Internal.materializeModifier.
package b.c.f;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class i_2 {
    private i_2() {}

    public static Modifier a(Composer composer, Modifier modifier) { return Internal.materializeModifier(composer, modifier); }
}
