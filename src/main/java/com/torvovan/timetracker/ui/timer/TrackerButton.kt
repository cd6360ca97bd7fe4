/*
 * Adapts the compiled call form to a Material 3 Button. The interaction source is either the
 * caller's or one remembered at this call site. Its pressed state drives the container colour, so
 * the button recolours on each press and release.
 */
package com.torvovan.timetracker.ui.timer

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ButtonElevation
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import com.torvovan.timetracker.ui.composeWith

// Button filled with containerColor, pressedColor while pressed. Compiled call form: colours unboxed,
// a bit set in defaults = that parameter takes its default
fun renderTrackerButton(
    onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
    elevation: ButtonElevation?, shape: Shape?, border: BorderStroke?, containerColor: Long, pressedColor: Long,
    contentPadding: PaddingValues?, content: (RowScope, Composer, Int) -> Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeWith(composer) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // Remembered so that the pressed state survives recomposition; a fresh source on each pass
    // would lose it.
    val interactions = interactionSource ?: remember { MutableInteractionSource() }
    val pressed by interactions.collectIsPressedAsState()
    // Colours arrive as raw Color bits; Color(ULong) rebuilds them.
    val fill = Color(containerColor.toULong())
    // enabled counts only when bit 2 is clear; with bit 2 set the button is always enabled.
    // pressedColor is used only when bit 8 is clear; with it set, the fill stays containerColor.
    // E.g. defaults = 0x104 gives an enabled button that never changes colour.
    Button(
        onClick, modifier ?: Modifier, !given(2) || enabled, shape ?: ButtonDefaults.shape,
        ButtonDefaults.buttonColors(if (pressed && given(8)) Color(pressedColor.toULong()) else fill),
        elevation, border, contentPadding ?: ButtonDefaults.ContentPadding, interactions
    ) { content(this, currentComposer, 0) }
}
