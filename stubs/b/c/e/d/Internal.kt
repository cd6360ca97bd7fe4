// Bridge: b.c.e.d = androidx.compose.runtime.internal: composable lambdas in compiled form (`v` where files still call it).
package b.c.e.d

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import kotlin.jvm.internal.FunctionBase

@JvmName("composableLambdaInstanceOf")
fun composableLambdaInstance(key: Int, tracked: Boolean, block: Any): ComposableLambda =
    generic(block).let { arity(androidx.compose.runtime.internal.composableLambdaInstance(key, tracked, it), it) }
fun rememberComposableLambda(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
    generic(block).let { arity(b.c.e.Internal.rememberComposableLambda(key, tracked, it, composer, changed), it) }

object v {
    fun a(key: Int, tracked: Boolean, block: Any): ComposableLambda = composableLambdaInstance(key, tracked, block)
    fun a(key: Int, tracked: Boolean, block: Any, composer: Composer, changed: Int): ComposableLambda =
        rememberComposableLambda(key, tracked, block, composer, changed)
}

/**
 * A class whose supertype is a `@Composable` function type gets from the compiler only its `invoke(…, Composer, int)`,
 * not the generic `invoke(Object…)` that a lambda is run by: hand on to the one it has.
 */
private fun generic(block: Any): Any {
    val methods = block.javaClass.declaredMethods.filter { it.name == "invoke" }
    if (methods.any { m -> m.parameterTypes.all { it == Any::class.java } }) return block
    val own = methods.firstOrNull { m -> m.parameterTypes.let { it.size >= 2 && it[it.size - 2] == Composer::class.java } } ?: return block
    own.isAccessible = true
    // The library stores the block as given; here one with only a two- or three-parameter Composer
    // invoke is wrapped, others pass unchanged.
    return when (own.parameterCount) {
        2 -> { c: Composer, changed: Int -> own.invoke(block, c, changed) }
        3 -> { p: Any?, c: Composer, changed: Int -> own.invoke(block, p, c, changed) }
        else -> block
    }
}

/** The lambda, reporting the arity of the block it runs: Kotlin checks that arity when the files cast it to a function type. */
private class Arity(lambda: ComposableLambda, override val arity: Int) : ComposableLambda by lambda, FunctionBase<Any?>

private fun arity(lambda: ComposableLambda, block: Any): ComposableLambda {
    val arity = (block as? FunctionBase<*>)?.arity ?: generateSequence<Class<*>>(block.javaClass) { it.superclass }
        .flatMap { it.interfaces.asSequence() }
        .firstNotNullOfOrNull { Regex("kotlin\\.jvm\\.functions\\.Function(\\d+)").matchEntire(it.name)?.groupValues?.get(1)?.toInt() }
    return if (arity == null || arity == 2) lambda else Arity(lambda, arity)
}
