// Bridge: b.c.e.d = androidx.compose.runtime.internal (composable lambdas `v`).
package b.c.e.d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import kotlin.jvm.internal.FunctionBase

object v {
    fun a(key: Int, tracked: Boolean, block: Any): ComposableLambda = arity(composableLambdaInstance(key, tracked, block), block)
    fun a(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        arity(b.c.e.Internal.rememberComposableLambda(key, tracked, block, composer, changed), block)
}

/** The lambda, reporting the arity of the block it runs: Kotlin checks that arity when the files cast it to a function type. */
private class Arity(lambda: ComposableLambda, override val arity: Int) : ComposableLambda by lambda, FunctionBase<Any?>

private fun arity(lambda: ComposableLambda, block: Any): ComposableLambda {
    val arity = (block as? FunctionBase<*>)?.arity ?: generateSequence<Class<*>>(block.javaClass) { it.superclass }
        .flatMap { it.interfaces.asSequence() }
        .firstNotNullOfOrNull { Regex("kotlin\\.jvm\\.functions\\.Function(\\d+)").matchEntire(it.name)?.groupValues?.get(1)?.toInt() }
    return if (arity == null || arity == 2) lambda else Arity(lambda, arity)
}
