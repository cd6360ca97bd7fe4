package com.torvovan.timetracker.clicks
import b.c.f.*
import b.c.f.n.*

import b.c.b.O
import b.c.b.c.l
import b.c.f.n.an
import b.c.f.n.ar
import androidx.compose.ui.Modifier

// Clickable without indication; the handler is also published as the "onClick" inspector property when that is enabled
fun Modifier.bindOnClick(action: () -> Unit) = run {
    val inspectorInfo: Function1<*, *> = if (an.b()) {
        { info: ar -> info.a().a("onClick", action) }
    } else {
        an.a()
    }
    an.a(
        this,
        inspectorInfo,
        O.a(Modifier, l.a(), null, false, null, null, { runAction(action) }, 28),
    )
}

private fun runAction(action: () -> Unit) {
    action()
}
