/*
 * Renders an optional title and a tappable text label whose background switches to the pressed
 * color while a finger is down, and which runs the supplied action only after a completed tap. The
 * press state lives in a remembered flag that the gesture handler sets and the background modifier
 * reads, so each change redraws the label. The overload taking a Composer and change flags
 * forwards to the first through composeWith.
 */
package com.torvovan.timetracker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.textField

@Composable
fun ActionButton(
    title:String? = null,
    contentDescription: String,
    action:(() -> Unit)? = null,
){

    // A given title is emitted as a separate text element ahead of the button label, not inside
    // it.
    if (title != null) {
        textField(title)
    }

    // bg is the idle color and fg the pressed color; busy picks between them in the background
    // modifier below.
    val bg = ThemeManager.defaultColors.buttonBackgroundColor.color
    val fg = ThemeManager.defaultColors.buttonPressedBackgroundColor.color
    // Remembered across recompositions; true only from the press until its release or
    // cancellation.
    var busy by remember { mutableStateOf(false) }
    val enabled = true

    //action button clicks: busy while pressed, action runs only when the press is released
    textField(
        contentDescription,
        Modifier
            .pointerInput(Unit) {
                detectTapGestures(onPress = {
                    if (action != null && enabled) {
                        busy = true
                        // tryAwaitRelease suspends until the pointer lifts (true) or the gesture
                        // is cancelled (false), and busy is cleared in both cases.
                        val released = tryAwaitRelease()
                        busy = false
                        // A cancelled press runs nothing.
                        if (released) {
                            WebUtils.touch(10L)
                            action.invoke()
                        }
                    }
                })
            }
            .background(if (busy) fg else bg, RoundedCornerShape(10.dp))
            .padding(10.dp)
    )

}

// The compiled call form
@JvmName("ActionButtonWithComposer")
fun ActionButton(title: String?, contentDescription: String, action: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int) =
    composeWith(composer) { ActionButton(title, contentDescription, action) }
