package com.torvovan.timetracker.ui
import b.c.e.*

/**
 * Lambda functions for the Expandable component.
 */
object ExpandableLambdas {
    /**
     * Default expanded content; draws nothing.
     */
    val contentLambda: (b.c.e.q, Int) -> Unit = b.c.e.d.v.a(-1969110136, false) { composer: b.c.e.q, changed: Int ->
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        }
    } as (b.c.e.q, Int) -> Unit
}
