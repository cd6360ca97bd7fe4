// Bridge: b.c.b = androidx.compose.foundation under its shrunk-build names (clickable O, focusable aP, scroll bN, background n, border y, dark theme ax).
package b.c.b

import androidx.compose.foundation.Indication
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.unit.Dp
import androidx.compose.foundation.focusable as foundationFocusable

fun Modifier.focusable(enabled: Boolean = true, interactionSource: MutableInteractionSource? = null): Modifier =
    foundationFocusable(enabled, interactionSource)

object O {
    fun a(
        modifier: Modifier?, interactionSource: MutableInteractionSource?, indication: Indication?, enabled: Boolean,
        onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int,
    ): Modifier = modifier!!.clickable(interactionSource, indication, mask and 4 != 0 || enabled, onClickLabel, role, onClick)
    fun a(modifier: Modifier?, enabled: Boolean, onClickLabel: String?, role: Role?, onClick: () -> Unit, mask: Int): Modifier =
        modifier!!.clickable(enabled = mask and 1 != 0 || enabled, onClickLabel = onClickLabel, role = role, onClick = onClick)
}

object aP {
    fun a(modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?, mask: Int): Modifier =
        modifier!!.foundationFocusable(mask and 1 != 0 || enabled, if (mask and 2 != 0) null else interactionSource)
}

object ax {
    fun a(composer: Composer, changed: Int): Boolean = Internal.isSystemInDarkTheme(composer, changed)
}

object bN {
    fun a(initial: Int, composer: Composer, changed: Int, default: Int): ScrollState = Internal.rememberScrollState(initial, composer, changed, default)
    fun a(modifier: Modifier?, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int): Modifier =
        modifier!!.verticalScroll(state, mask and 2 != 0 || enabled, if (mask and 4 != 0) null else flingBehavior, mask and 8 == 0 && reverseScrolling)
    fun b(modifier: Modifier?, state: ScrollState, enabled: Boolean, flingBehavior: FlingBehavior?, reverseScrolling: Boolean, mask: Int): Modifier =
        modifier!!.horizontalScroll(state, mask and 2 != 0 || enabled, if (mask and 4 != 0) null else flingBehavior, mask and 8 == 0 && reverseScrolling)
}

object n {
    fun a(modifier: Modifier?, color: Long): Modifier = modifier!!.background(Color(color.toULong()))
    fun a(modifier: Modifier?, color: Long, shape: Shape?, mask: Int): Modifier =
        modifier!!.background(Color(color.toULong()), if (mask and 2 != 0) RectangleShape else shape!!)
    fun a(modifier: Modifier?, brush: Brush, shape: Shape?, alpha: Float, mask: Int): Modifier =
        modifier!!.background(brush, if (mask and 2 != 0) RectangleShape else shape!!, if (mask and 4 != 0) 1f else alpha)
}

object y {
    fun a(modifier: Modifier?, width: Float, color: Long, shape: Shape): Modifier = modifier!!.border(Dp(width), Color(color.toULong()), shape)
}
