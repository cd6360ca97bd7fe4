/*
 * Holds emptyTitle, EmptySlotContent wrapped by composableLambdaInstance as a (Composer, Int)
 * lambda.
 */
package com.torvovan.timetracker.ui.timer2
import b.c.e.*

import b.c.e.d.composableLambdaInstance
import androidx.compose.runtime.Composer

object DatePickerSlots {
    val emptyTitle: (Composer, Int) -> Unit = composableLambdaInstance(-1168865057, false, EmptySlotContent) as (Composer, Int) -> Unit
}
