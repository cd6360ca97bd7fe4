// Bridge helper for b.c.b: hands on to foundation @Composables in compiled form.
package b.c.b;

import androidx.compose.foundation.DarkThemeKt;
import androidx.compose.foundation.ScrollKt;
import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

public final class Internal {
    private Internal() {}

    public static boolean isSystemInDarkTheme(Composer composer, int changed) { return DarkThemeKt.isSystemInDarkTheme(composer, changed); }

    public static ScrollState rememberScrollState(int initial, Composer composer, int changed, int defaults) {
        return ScrollKt.rememberScrollState(initial, composer, changed, defaults);
    }
}
