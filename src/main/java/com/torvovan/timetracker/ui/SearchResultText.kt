/*
 * Renders one search result as padded text, turning the wrapped item into a string with the
 * supplied textProvider.
 */
package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.f.t.*

import androidx.compose.runtime.Composable
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Dp
import com.torvovan.timetracker.ui.timer.textField

internal class SearchResultText<T>(private val textProvider: (item: T) -> String, private val item: SelectableItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        // item.item is cast to T without a runtime check before textProvider sees it; padding is
        // 20 dp horizontal and 5 dp vertical.
        textField(
            text = textProvider(item.item as T),
            modifier = Modifier.padding(
                Dp(20f),
                Dp(5f)
            )
        )
    }
}
