package com.torvovan.timetracker.ui
import b.c.e.d.composableLambdaInstance
import b.c.e.*

import androidx.compose.runtime.Composer

/**
 * Lambda functions for the Expandable component.
 */
object ExpandableLambdas {
    /**
     * Default expanded content; draws nothing.
     */
    val contentLambda: (Composer, Int) -> Unit = composableLambdaInstance(-1969110136, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // Low two change bits equal to 2 mean unchanged, so the empty body may be skipped.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit
}
