// Bridge: b.c.b.e = androidx.compose.foundation.lazy under its shrunk-build names (LazyListScope K, LazyColumn b_2, rememberLazyListState Y …) and the real names the files import.
package b.c.b.e

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.items as lazyItems

typealias K = LazyListScope
typealias N = LazyListState

/** items(count, key, contentType, itemContent) */
fun LazyListScope.a(
    count: Int, key: ((Int) -> Any)?, contentType: (Int) -> Any?, itemContent: Function4<LazyItemScope, Int, Composer, Int, Unit>,
) = Internal.items(this, count, key, contentType, itemContent)

object Y {
    fun a(firstVisibleItemIndex: Int, firstVisibleItemScrollOffset: Int, composer: Composer, changed: Int, default: Int): LazyListState =
        Internal.rememberLazyListState(firstVisibleItemIndex, firstVisibleItemScrollOffset, composer, changed, default)
}

/**
 * This form has no overscrollEffect parameter, so the list always gets the library's default
 * overscroll (see Internal.lazyColumn).
 */
object b_2 {
    fun a(
        modifier: Modifier?, state: LazyListState, contentPadding: PaddingValues?, reverseLayout: Boolean,
        verticalArrangement: Arrangement.Vertical?, horizontalAlignment: Alignment.Horizontal?, flingBehavior: FlingBehavior?,
        userScrollEnabled: Boolean, content: (LazyListScope) -> Unit, composer: Composer, changed: Int, default: Int,
    ) = Internal.lazyColumn(
        modifier, state, contentPadding, reverseLayout, verticalArrangement, horizontalAlignment, flingBehavior,
        userScrollEnabled, content, composer, changed, default,
    )
}

@Composable
fun LazyColumn(content: LazyListScope.() -> Unit) = androidx.compose.foundation.lazy.LazyColumn(content = content)

inline fun <T> LazyListScope.items(items: List<T>, crossinline itemContent: @Composable LazyItemScope.(item: T) -> Unit) =
    lazyItems(items, itemContent = itemContent)
