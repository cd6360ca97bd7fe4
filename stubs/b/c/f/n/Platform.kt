// Bridge: obfuscated names of androidx.compose.ui.platform (inspector info) handed on to the real library.
package b.c.f.n

import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.InspectorInfo
import androidx.compose.ui.platform.NoInspectorInfo
import androidx.compose.ui.platform.ValueElementSequence
import androidx.compose.ui.platform.inspectable
import androidx.compose.ui.platform.isDebugInspectorInfoEnabled

fun InspectorInfo.a(): ValueElementSequence = properties
fun ValueElementSequence.a(name: String, value: Any?) = set(name, value)

object an {
    fun b(): Boolean = isDebugInspectorInfoEnabled
    fun a(): (InspectorInfo) -> Unit = NoInspectorInfo
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, inspectorInfo: Function1<*, *>, wrapped: Modifier): Modifier =
        modifier.inspectable(inspectorInfo as InspectorInfo.() -> Unit) { wrapped }
}
