/*
 * Holds one shared composable lambda that emits no UI; only this object can reassign it.
 */
package com.torvovan.timetracker.screen.issues

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance

object ComposableSingletons {
    var content: (Composer, Int) -> Unit = composableLambdaInstance(
        -1422054107,
        false
    ) { composer: Composer, changed: Int ->
        if (changed and 0x3 == 0x2 && composer.skipping)
            composer.skipToGroupEnd()
    } as (Composer, Int) -> Unit
        private set
}
