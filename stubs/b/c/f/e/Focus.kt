// Bridge: obfuscated names of androidx.compose.ui.focus handed on to the real library.
package b.c.f.e

import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import b.c.f.box
import b.c.f.unbox

typealias l = FocusManager

fun FocusRequester.b() = requestFocus()
fun FocusState.a(): Boolean = isFocused
fun FocusManager.a(focusDirection: Int): Boolean = moveFocus(box(focusDirection))

object P { fun a(modifier: Modifier?, focusRequester: FocusRequester): Modifier = modifier!!.focusRequester(focusRequester) }
object d_2 { fun a(modifier: Modifier, onFocusChanged: (FocusState) -> Unit): Modifier = modifier.onFocusChanged(onFocusChanged) }
object f_2 { fun b(): Int = unbox(FocusDirection.Next) as Int }
