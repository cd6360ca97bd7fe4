// Bridge helper for b.c.b.e: hands on to lazy-list members in compiled form (@Composables, and items with a compiled item content).
package b.c.b.e;

import androidx.compose.foundation.gestures.FlingBehavior;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyDslKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.LazyListStateKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.Modifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

public final class Internal {
    private Internal() {}

    public static void items(LazyListScope scope, int count, Function1<? super Integer, ?> key, Function1<? super Integer, ?> contentType,
            Function4<? super LazyItemScope, ? super Integer, ? super Composer, ? super Integer, Unit> itemContent) {
        scope.items(count, key, contentType, itemContent);
    }

    public static LazyListState rememberLazyListState(int index, int offset, Composer composer, int changed, int defaults) {
        return LazyListStateKt.rememberLazyListState(index, offset, composer, changed, defaults);
    }

    // The shrunk build's LazyColumn had no overscrollEffect (now parameter 8, content 9): it takes its default,
    // content's $default bit moves up one and its $changed bits are dropped ("uncertain").
    public static void lazyColumn(Modifier modifier, LazyListState state, PaddingValues contentPadding, boolean reverseLayout,
            Arrangement.Vertical verticalArrangement, Alignment.Horizontal horizontalAlignment, FlingBehavior flingBehavior,
            boolean userScrollEnabled, Function1<? super LazyListScope, Unit> content, Composer composer, int changed, int defaults) {
        // For example, defaults 0x101 becomes 0x301: bits 0–7 stay, bit 8 (overscroll) is set, and
        // content's old bit 8 moves to 9.
        LazyDslKt.LazyColumn(modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
                userScrollEnabled, null, content, composer, changed & 0x1FFFFFF,
                (defaults & 0xFF) | 0x100 | ((defaults & 0x100) << 1));
    }
}
