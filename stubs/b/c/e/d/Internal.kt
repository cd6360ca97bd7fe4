// Bridge: b.c.e.d = androidx.compose.runtime.internal (composable lambdas `v`).
package b.c.e.d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

object v {
    fun a(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
    fun a(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        b.c.e.Internal.rememberComposableLambda(key, tracked, block, composer, changed)
}
