/*
 * Defines two round, press-highlighted icon buttons and an overload of actionButton that takes raw
 * numbers and a defaults bit mask. Each button keeps a local pressed flag, set for the length of a
 * touch, which swaps its background to the theme's pressed colour. onClick runs only when the
 * press ends in a real release.
 */
package com.torvovan.timetracker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.common.AppIcon

@Composable
fun actionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    size: Dp = 60.dp,
    color: Color = Color.LightGray,
    iconColor: Color = ThemeManager.defaultColors.fontColor.color,
) {
    // Remembered so the flag survives recomposition; writing it recomposes the button and switches
    // the background colour.
    var pressed by remember { mutableStateOf(false) }

    // Modifier order matters: shadow comes before clip so the shadow is not cut away, clip comes
    // before background so the fill is circular, and padding comes last so it shrinks only the
    // icon.
    Box(
        modifier = Modifier
            .pointerHoverIcon(PointerIcon.Hand)
            .pointerInput(Unit) {
                // tryAwaitRelease suspends until the pointer lifts or the gesture is cancelled,
                // returning false on cancel. pressed is cleared in both cases, but a cancelled
                // press never clicks.
                detectTapGestures(
                    onPress = {
                        pressed = true
                        val released = tryAwaitRelease()
                        pressed = false
                        if (released) {
                            onClick()
                        }
                    }
                )
            }
            .size(size)
            .shadow(5.dp, CircleShape)
            .clip(CircleShape)
            .background(if (pressed) ThemeManager.defaultColors.buttonPressedBackgroundColor.color else color)
            .padding(18.dp)
    ) {
        // The empty string leaves the icon without a content description.
        AppIcon(icon, "", Modifier.align(Alignment.Center), tint = iconColor)
    }
}

/**
 * Same press handling as actionButton, but with a smaller size, no shadow, 5.dp padding and a
 * theme background default.
 */
@Composable
fun resetButton(
    onClick: () -> Unit,
    icon: ImageVector,
    size: Dp = 30.dp,
    color: Color = ThemeManager.defaultColors.buttonBackgroundColor.color,
    iconColor: Color = ThemeManager.defaultColors.fontColor.color,
) {
    var pressed by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .pointerHoverIcon(PointerIcon.Hand)
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        pressed = true
                        val released = tryAwaitRelease()
                        pressed = false
                        if (released) {
                            onClick()
                        }
                    }
                )
            }
            .size(size)
            .clip(CircleShape)
            .background(if (pressed) ThemeManager.defaultColors.buttonPressedBackgroundColor.color else color)
            .padding(5.dp)
    ) {
        AppIcon(icon, "", Modifier.align(Alignment.Center), tint = iconColor)
    }
}

// The compiled call form: Dp and colours unboxed, a bit set in defaults = that parameter takes its default
@JvmName("actionButtonWithComposer")
fun actionButton(
    onClick: () -> Unit, icon: ImageVector, size: Float, color: Long, iconColor: Long,
    composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) {
    // Bit 4 selects the size default, 8 the colour and 16 the icon colour. For example, defaults =
    // 12 gives 60.dp and LightGray, while iconColor is built from the Long argument.
    actionButton(
        onClick, icon, if (defaults and 4 != 0) 60.dp else Dp(size),
        if (defaults and 8 != 0) Color.LightGray else Color(color.toULong()),
        if (defaults and 16 != 0) ThemeManager.defaultColors.fontColor.color else Color(iconColor.toULong())
    )
}
