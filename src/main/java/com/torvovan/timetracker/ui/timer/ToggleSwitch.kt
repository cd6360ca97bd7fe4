package com.torvovan.timetracker.ui.timer
import b.c.f.*
import b.c.f.g.*

import androidx.compose.material.icons.filled.Check
import compose.icons.fontawesomeicons.regular.Circle
import compose.icons.fontawesomeicons.regular.CheckCircle
import compose.icons.fontawesomeicons.Regular
import compose.icons.FontAwesomeIcons
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import b.c.b.d.aV
import b.c.b.d.az
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.composeWith

/**
 * A row made of a toggle icon box followed by [content]; clicking the row flips [state].
 *
 * @param state The toggled value, flipped on every click
 * @param width Dimension given to the icon box
 * @param trackColor Color of the icon when [state] is on, and of the box border and fill in the non-strict style
 * @param duration Not used by the layout
 * @param padStart Adds 10.dp start padding to the icon box in the strict style
 * @param padEnd Adds 10.dp end padding to the icon box
 * @param strict Draws the plain icon box when true, the bordered round one when false
 * @param onCheckedChange Callback invoked with the new value after each click
 * @param content Content shown after the icon box in the row
 */
@Composable
fun ToggleSwitch(
    state: MutableState<Boolean>,
    width: Dp = 24.dp,
    trackColor: Color = ThemeManager.defaultColors.buttonBackgroundColor.color,
    duration: Int = 200,
    padStart: Boolean = false,
    padEnd: Boolean = true,
    strict: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    // The whole row is the click target, so tapping the content toggles as well; the icon box has
    // no handler of its own.
    Row(
        modifier = Modifier.fillMaxWidth()
            .bindOnClick { onToggle(state, onCheckedChange) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Both branches read state.value during composition, so the flip done in onToggle redraws
        // the icon.
        when (strict) {
            true -> {
                Box(modifier = aV.c(
                    az.a(
                        Modifier,
                        if (padStart) 10.dp else 0.dp, 0.dp,
                        if (padEnd) 10.dp else 0.dp, 0.dp
                    ), width
                )
                    .background(Color.Transparent)) {
                    Icon(
                        imageVector = if (state.value) FontAwesomeIcons.Regular.CheckCircle
                        else FontAwesomeIcons.Regular.Circle,
                        contentDescription = null,
                        tint = if (state.value) trackColor else ThemeManager.defaultColors.grayLighterFontColor.color
                    )
                }
            }
            else -> {
                // The last background paints over the trackColor fill: when off the box is white
                // inside a 3.dp trackColor border, and the white check is then invisible against
                // it. padStart has no effect in this style.
                Box(modifier = aV.c(
                    az.a(Modifier, 0.dp, 0.dp, if (padEnd) 10.dp else 0.dp, 0.dp), width
                )
                    .border(3.dp, color = trackColor, shape = RoundedCornerShape(50))
                    .clip(CircleShape)
                    .background(trackColor)
                    .background(if (state.value) trackColor else Color.White)) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        content()
    }
}

/** Flips [state] and reports the new value. */
private fun onToggle(state: MutableState<Boolean>, onCheckedChange: (Boolean) -> Unit)  {
    // The new value is stored before the callback runs, so onCheckedChange and state.value agree
    // when the callback reads either.
    state.value=!state.value
    onCheckedChange(state.value)
}

/**
 * Same layout as the [MutableState] variant, driven by [SwitchState.checked].
 *
 * @param expandable The toggled holder, flipped on every click
 * @param width Dimension given to the icon box
 * @param trackColor Color of the icon when expanded, and of the box border and fill in the non-strict style
 * @param duration Not used by the layout
 * @param padStart Adds 10.dp start padding to the icon box in the strict style
 * @param padEnd Adds 10.dp end padding to the icon box
 * @param strict Draws the plain icon box when true, the bordered round one when false
 * @param onCheckedChange Callback invoked with the new value after each click
 * @param content Content shown after the icon box in the row
 */
@Composable
fun ToggleSwitch(
    expandable: SwitchState,
    width: Dp = 24.dp,
    trackColor: Color = ThemeManager.defaultColors.buttonBackgroundColor.color,
    duration: Int = 200,
    padStart: Boolean = false,
    padEnd: Boolean = true,
    strict: Boolean = true,
    onCheckedChange: (Boolean) -> Unit,
    content: @Composable () -> Unit,
) {
    Row(
        modifier = Modifier.fillMaxWidth()
            .bindOnClick { onToggle(expandable, onCheckedChange) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        when (strict) {
            true -> {
                Box(modifier = aV.c(
                    az.a(
                        Modifier,
                        if (padStart) 10.dp else 0.dp, 0.dp,
                        if (padEnd) 10.dp else 0.dp, 0.dp
                    ), width
                )
                    .background(Color.Transparent)) {
                    Icon(
                        imageVector = if (expandable.checked) FontAwesomeIcons.Regular.CheckCircle
                        else FontAwesomeIcons.Regular.Circle,
                        contentDescription = null,
                        tint = if (expandable.checked) trackColor else ThemeManager.defaultColors.grayLighterFontColor.color
                    )
                }
            }
            else -> {
                Box(modifier = aV.c(
                    az.a(Modifier, 0.dp, 0.dp, if (padEnd) 10.dp else 0.dp, 0.dp), width
                )
                    .border(3.dp, color = trackColor, shape = RoundedCornerShape(50))
                    .clip(CircleShape)
                    .background(trackColor)
                    .background(if (expandable.checked) trackColor else Color.White)) {
                    Icon(
                        imageVector = Icons.Default.Check,
                        contentDescription = null,
                        tint = Color.White
                    )
                }
            }
        }
        content()
    }
}

/** Flips [expandable]'s expanded flag and reports the new value. */
private fun onToggle(expandable: SwitchState, onCheckedChange: (Boolean) -> Unit)  {
    // Same order as the MutableState variant: flip first, then report the stored value.
    expandable.checked =!  expandable.checked
    onCheckedChange(expandable.checked)
}

// The compiled call forms: Dp and colour unboxed, a bit set in defaults = that parameter takes its default
@JvmName("ToggleSwitchWithComposer")
fun ToggleSwitch(
    expandable: SwitchState, width: Float, trackColor: Long, duration: Int, padStart: Boolean, padEnd: Boolean, strict: Boolean,
    onCheckedChange: (Boolean) -> Unit, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) {
    // A clear bit means the caller passed that argument. Bits 1 to 6 map to width, trackColor,
    // duration, padStart, padEnd and strict. For example, defaults = 0b0100000 sets only bit 5, so
    // padEnd falls back to true and every other argument is used as given.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // trackColor arrives as the packed colour Long and is rebuilt through toULong. The Boolean
    // defaults are folded in directly: a defaulted padStart gives false, and a defaulted padEnd or
    // strict gives true. content is always invoked with 0 as its flags.
    ToggleSwitch(
        expandable, if (given(1)) Dp(width) else 24.dp,
        if (given(2)) Color(trackColor.toULong()) else ThemeManager.defaultColors.buttonBackgroundColor.color,
        if (given(3)) duration else 200, given(4) && padStart, !given(5) || padEnd, !given(6) || strict, onCheckedChange,
    ) { content(currentComposer, 0) }
}

/**
 * Decodes defaults with the same bit positions as the SwitchState form.
 */
@JvmName("ToggleSwitchStateWithComposer")
fun ToggleSwitch(
    state: MutableState<Boolean>, width: Float, trackColor: Long, duration: Int, padStart: Boolean, padEnd: Boolean, strict: Boolean,
    onCheckedChange: (Boolean) -> Unit, content: (Composer, Int) -> Any?, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    ToggleSwitch(
        state, if (given(1)) Dp(width) else 24.dp,
        if (given(2)) Color(trackColor.toULong()) else ThemeManager.defaultColors.buttonBackgroundColor.color,
        if (given(3)) duration else 200, given(4) && padStart, !given(5) || padEnd, !given(6) || strict, onCheckedChange,
    ) { content(currentComposer, 0) }
}
