package com.torvovan.timetracker.ui.timer2
import b.c.e.*

import b.c.e.d.v
import b.c.e.q

object DatePickerSlots {
    val emptyTitle: (q, Int) -> Unit = v.a(-1168865057, false, EmptySlotContent) as (q, Int) -> Unit
}
