// Bridge: b.c.b.b = androidx.compose.foundation.gestures under its shrunk-build names (PressGestureScope aJ) and the real-named detectTapGestures.
package b.c.b.b

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.foundation.gestures.detectTapGestures as foundationDetectTapGestures

typealias aJ = PressGestureScope

suspend fun PressGestureScope.a(): Boolean = tryAwaitRelease()

suspend fun PointerInputScope.detectTapGestures(onPress: suspend PressGestureScope.(Offset) -> Unit) =
    foundationDetectTapGestures(onPress = onPress)
