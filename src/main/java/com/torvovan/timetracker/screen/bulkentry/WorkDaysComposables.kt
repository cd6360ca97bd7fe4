/*
 * Exposes three composable lambdas, each built by passing one of the draw-nothing objects to v.a
 * with a fixed integer and false.
 */
package com.torvovan.timetracker.screen.bulkentry
import b.c.e.*

import b.c.e.d.v
import b.c.e.q

object WorkDaysComposables {
    val emptyTopBar: Function2<q, Int, Any?> = v.a(-182914858, false, EmptyTopBar)
    val emptyContentTwo: Function2<q, Int, Any?> = v.a(1749372160, false, PlaceholderContentTwo)
    val emptyContentThree: Function2<q, Int, Any?> = v.a(-476815700, false, PlaceholderContentThree)
}
