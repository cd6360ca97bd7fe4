package com.torvovan.timetracker.delayedclicks
import b.c.f.*
import b.c.f.i.c.*
import b.c.f.n.*

import b.c.b.O
import b.c.b.c.l
import b.c.f.i.c.x
import b.c.f.i.c.y
import b.c.f.n.an
import b.c.f.n.ar
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.g.WebUtils

// Clickable without indication on top of a pointer icon modifier; the handler is also published as the "onClick" inspector property when that is enabled
fun Modifier.bindOnClick(action: () -> Unit) = run {
    val inspectorInfo: Function1<*, *> = if (an.b()) {
        { info: ar -> info.a().a("onClick", action) }
    } else {
        an.a()
    }
    an.a(
        this,
        inspectorInfo,
        O.a(y.a(Modifier, x.a_2.c(), false), l.a(), null, false, null, null, { runDelayedAction(action) }, 28),
    )
}

private fun runDelayedAction(action: () -> Unit) {
    WebUtils.touch(10)
    action()
}

fun Modifier.delayedClickable(action: () -> Unit) = bindOnClick(action)
