package com.torvovan.timetracker.clicks
import b.c.f.*
import b.c.f.n.*

import b.c.b.O
import androidx.compose.foundation.interaction.MutableInteractionSource
import b.c.f.n.an
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled
import androidx.compose.ui.Modifier

// Clickable without indication; the handler is also published as the "onClick" inspector property when that is enabled
fun Modifier.bindOnClick(action: () -> Unit) = run {
    // The lambda that publishes action is built only when debug inspector info is enabled.
    val inspectorInfo: Function1<*, *> = if (isDebugInspectorInfoEnabled) {
        { info: InspectorInfo -> info.properties.set("onClick", action) }
    } else {
        an.a()
    }
    an.a(
        this,
        inspectorInfo,
        O.a(Modifier, MutableInteractionSource(), null, false, null, null, { runAction(action) }, 28),
    )
}

/**
 * Every click on a bindOnClick modifier goes through here, and this calls action directly.
 */
private fun runAction(action: () -> Unit) {
    action()
}
