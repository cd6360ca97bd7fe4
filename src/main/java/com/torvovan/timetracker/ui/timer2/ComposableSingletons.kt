package com.torvovan.timetracker.ui.timer2
import b.c.e.*

import b.c.e.d.v
import b.c.e.q

object ComposableSingletons {
    val `lambda-1`: (q, Int) -> Unit = v.a(-1168865057, false, SingletonContent) as (q, Int) -> Unit
}
