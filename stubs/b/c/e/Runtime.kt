// Bridge: b.c.e = androidx.compose.runtime under its shrunk-build names (composer q, state aB/bZ/bF, effects ab where files still call them, …).
package b.c.e

import androidx.compose.runtime.Applier
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.ScopeUpdateScope
import androidx.compose.runtime.SnapshotMutationPolicy
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.runtime.structuralEqualityPolicy
import androidx.compose.runtime.getValue as stateValue
import androidx.compose.runtime.setValue as stateSetValue
import kotlin.coroutines.CoroutineContext
import kotlin.reflect.KProperty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

typealias Composable = androidx.compose.runtime.Composable
typealias Composer = androidx.compose.runtime.Composer
typealias q = androidx.compose.runtime.Composer
typealias MutableState<T> = androidx.compose.runtime.MutableState<T>
typealias aB = androidx.compose.runtime.MutableState<*>
typealias bZ = State<*>
typealias aO<T> = ProvidableCompositionLocal<T>
typealias br = ScopeUpdateScope
typealias f_2 = Applier<*>

/** DisposableEffectResult, its `dispose` named `a`. */
interface W : DisposableEffectResult {
    fun a()
    override fun dispose() = a()
}

/** CompositionScopedCoroutineScopeCanceller (the remembered holder of `rememberCoroutineScope`). */
class N(private val scope: CoroutineScope) : RememberObserver by Internal.canceller(scope) {
    fun a(): CoroutineScope = scope
}

// State
fun <T> State<T>.b(): T = value
fun <T> androidx.compose.runtime.MutableState<T>.e(): T = component1()
@Suppress("UNCHECKED_CAST")
fun androidx.compose.runtime.MutableState<*>.a(value: Any?) { (this as androidx.compose.runtime.MutableState<Any?>).value = value }

object bF {
    fun <T> a(value: T): androidx.compose.runtime.MutableState<T> = androidx.compose.runtime.mutableStateOf(value)
    fun <T> a(value: T, policy: SnapshotMutationPolicy<T>?, mask: Int, marker: Any?): androidx.compose.runtime.MutableState<T> =
        androidx.compose.runtime.mutableStateOf(value, if (mask and 2 != 0) structuralEqualityPolicy() else policy!!)
    fun <T> a(flow: StateFlow<T>, context: CoroutineContext?, composer: Composer, changed: Int, mask: Int): State<T> =
        Internal.collectAsState(flow, context, composer, changed, mask)
}

object Updater {
    fun <T, V> set(composer: Composer, value: V, block: T.(V) -> Unit) = androidx.compose.runtime.Updater<T>(composer).set(value, block)
}

fun invalidApplier() = Internal.invalidApplier()
fun currentCompositeKeyHash(composer: Composer, changed: Int): Int = Internal.currentCompositeKeyHash(composer, changed)

fun updateChangedFlags(flags: Int): Int = Internal.updateChangedFlags(flags)

object n {
    fun a() = invalidApplier()
    fun c(composer: Composer, changed: Int): Int = currentCompositeKeyHash(composer, changed)
}

object cf {
    fun <T, V> a(composer: Composer, value: V, block: T.(V) -> Unit) = Updater.set(composer, value, block)
}

object aT {
    fun a(flags: Int): Int = updateChangedFlags(flags)
}

object G {
    fun <T> a(defaultFactory: () -> T): ProvidableCompositionLocal<T> = staticCompositionLocalOf(defaultFactory)
}

fun LaunchedEffect(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    Internal.launchedEffect(key, block, composer, changed)
@JvmName("LaunchedEffectCompiled")
fun LaunchedEffect(key: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) =
    Internal.launchedEffect(key, block, composer, changed)
fun LaunchedEffect(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
    Internal.launchedEffect(key1, key2, block, composer, changed)
fun DisposableEffect(key: Any?, effect: (DisposableEffectScope) -> DisposableEffectResult, composer: Composer, changed: Int) =
    Internal.disposableEffect(key, effect, composer, changed)
fun createCompositionCoroutineScope(context: CoroutineContext, composer: Composer): CoroutineScope =
    Internal.createCompositionCoroutineScope(context, composer)

object ab {
    fun a(key: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) = LaunchedEffect(key, block, composer, changed)
    @JvmName("aCompiled")
    fun a(key: Any?, block: Function2<*, *, *>, composer: Composer, changed: Int) = LaunchedEffect(key, block, composer, changed)
    fun a(key1: Any?, key2: Any?, block: suspend CoroutineScope.() -> Unit, composer: Composer, changed: Int) =
        LaunchedEffect(key1, key2, block, composer, changed)
    fun a(context: CoroutineContext, composer: Composer): CoroutineScope = createCompositionCoroutineScope(context, composer)
}

// Real names under the package
fun <T> mutableStateOf(value: T, policy: SnapshotMutationPolicy<T> = structuralEqualityPolicy()) =
    androidx.compose.runtime.mutableStateOf(value, policy)

fun <T> mutableStateListOf(): SnapshotStateList<T> = androidx.compose.runtime.mutableStateListOf()

@androidx.compose.runtime.Composable
inline fun <T> remember(crossinline calculation: @androidx.compose.runtime.DisallowComposableCalls () -> T): T =
    androidx.compose.runtime.remember(calculation)

@androidx.compose.runtime.Composable
fun CompositionLocalProvider(value: ProvidedValue<*>, content: @androidx.compose.runtime.Composable () -> Unit) =
    androidx.compose.runtime.CompositionLocalProvider(value, content)

inline operator fun <T> State<T>.getValue(thisObj: Any?, property: KProperty<*>): T = stateValue(thisObj, property)

inline operator fun <T> androidx.compose.runtime.MutableState<T>.setValue(thisObj: Any?, property: KProperty<*>, value: T) =
    stateSetValue(thisObj, property, value)
