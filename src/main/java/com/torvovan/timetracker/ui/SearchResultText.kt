package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.f.t.*

import androidx.compose.runtime.Composable
import b.c.b.d.a
import androidx.compose.ui.Modifier
import b.c.f.t.Dp
import com.torvovan.timetracker.ui.timer.textField

internal class SearchResultText<T>(private val textProvider: (item: T) -> String, private val item: SelectableItem) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        textField(
            text = textProvider(item.item as T),
            modifier = Modifier.a(
                Dp(20f),
                Dp(5f)
            )
        )
    }
}
