// Replacement for com.a.a (unidentified library; its uses read like com.composables:core's rememberDialogState, Dialog and DialogPanel): `c_2` and the scope `j`.
package com.a.a

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog

class DialogState(initiallyVisible: Boolean) {
    var visible by mutableStateOf(initiallyVisible)
}

/** The dialog's content scope. */
class j(val state: DialogState)

object c_2 {
    /** rememberDialogState(initiallyVisible) */
    @Composable
    fun a(initiallyVisible: Boolean): DialogState = remember { DialogState(initiallyVisible) }

    /** Dialog(state, content) */
    @Composable
    fun a(state: DialogState, content: Function3<j, Composer, Int, Unit>) {
        if (state.visible) {
            Dialog(onDismissRequest = { state.visible = false }) {
                content(remember(state) { j(state) }, currentComposer, 0)
            }
        }
    }

    /** j.DialogPanel(modifier, enter, exit, content) in compiled form. */
    fun a(
        scope: j, modifier: Modifier?, enter: EnterTransition?, exit: ExitTransition?, content: Function2<Composer, Int, *>,
        composer: Composer, changed: Int, default: Int,
    ) {
        (panel as ComposableLambda).invoke(if (default and 1 != 0) Modifier else modifier, content, composer, 0)
    }
}

private val panel: @Composable (Modifier, Function2<Composer, Int, *>) -> Unit = { modifier, content ->
    Box(modifier) { content(currentComposer, 0) }
}
