package com.torvovan.timetracker.ui2
import b.c.f.i.c.*

import androidx.compose.ui.input.pointer.PointerInputScope

/**
 * Suspend lambda taking a [PointerInputScope] that completes at once without doing anything.
 */
internal val idleSuspendLambda: suspend (PointerInputScope) -> Unit = {}
