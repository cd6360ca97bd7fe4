package com.torvovan.timetracker.ui.timer2
import b.c.e.*

import b.c.e.d.v
import androidx.compose.runtime.Composer

object DatePickerSlots {
    val emptyTitle: (Composer, Int) -> Unit = v.a(-1168865057, false, EmptySlotContent) as (Composer, Int) -> Unit
}
