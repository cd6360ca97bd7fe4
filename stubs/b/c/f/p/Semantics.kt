// Bridge: real-named and obfuscated names of androidx.compose.ui.semantics handed on to the real library.
package b.c.f.p

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.role as realRole
import androidx.compose.ui.semantics.semantics as realSemantics

typealias Role = androidx.compose.ui.semantics.Role

var SemanticsPropertyReceiver.role: Role
    get() = realRole
    set(value) { realRole = value }

fun Modifier.semantics(mergeDescendants: Boolean = false, properties: SemanticsPropertyReceiver.() -> Unit): Modifier =
    realSemantics(mergeDescendants, properties)
