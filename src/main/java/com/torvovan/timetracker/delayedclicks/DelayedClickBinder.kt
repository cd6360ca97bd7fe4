package com.torvovan.timetracker.delayedclicks
import b.c.f.*
import b.c.f.i.c.*
import b.c.f.n.*

import b.c.b.O
import androidx.compose.foundation.interaction.MutableInteractionSource
import b.c.f.i.c.x
import b.c.f.i.c.y
import b.c.f.n.an
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.g.WebUtils

// Clickable without indication on top of a pointer icon modifier; the handler is also published as the "onClick" inspector property when that is enabled
fun Modifier.bindOnClick(action: () -> Unit) = run {
    // The inspector lambda captures action only when debug inspector info is enabled.
    val inspectorInfo: Function1<*, *> = if (isDebugInspectorInfoEnabled) {
        { info: InspectorInfo -> info.properties.set("onClick", action) }
    } else {
        an.a()
    }
    an.a(
        this,
        inspectorInfo,
        O.a(y.a(Modifier, x.a_2.c(), false), MutableInteractionSource(), null, false, null, null, { runDelayedAction(action) }, 28),
    )
}

private fun runDelayedAction(action: () -> Unit) {
    // Runs before action on every click, so action always sees its effect.
    WebUtils.touch(10)
    action()
}

/**
 * Alias for bindOnClick, so it gets the same pointer icon and the same WebUtils.touch call first.
 */
fun Modifier.delayedClickable(action: () -> Unit) = bindOnClick(action)
