package com.torvovan.timetracker.ui2

import androidx.compose.ui.input.pointer.PointerInputScope

// Pointer input of the content box; it handles no event
internal class ContainerPointerInput : suspend (PointerInputScope) -> Unit {
    override suspend fun invoke(scope: PointerInputScope) {}
}
