/*
 * Renders a clickable, theme-colored card whose background switches to a pressed color while a
 * pointer is held down on it. PressableCard adds a hand hover cursor to the caller's modifier and
 * passes every other argument through to PressableSurface inside WebUtils.wrap. PressableSurface
 * keeps its own pressed flag and sets it from tap gestures, which drives the color swap. It calls
 * onClick only when the press ends in a release. Elevation is read from the interaction source,
 * while the color depends only on the local pressed flag.
 */
package com.torvovan.timetracker.ui.timer
import b.c.f.*
import b.c.f.g.*
import b.c.f.i.c.*
import b.c.f.p.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.focusable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.ButtonElevation
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.input.pointer.PointerIcon
import androidx.compose.ui.input.pointer.pointerHoverIcon
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.role
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.unit.Dp
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.theme2.ThemeAccessors
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * Pressable card that changes the pointer icon on hover.
 */
@Composable
fun PressableCard(
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = RoundedCornerShape(Dp(10f)),
    border: BorderStroke? = null,
    color: Color = ThemeAccessors.colors.getBackground(),
    pressedColor: Color = ThemeManager.defaultColors.buttonPressedBackgroundColor.color,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // The hand icon is added to the caller's modifier, so it applies across the whole card area,
    // padding included.
    val hoverModifier = modifier.pointerHoverIcon(PointerIcon.Hand)
    WebUtils.wrap {
        // Arguments are passed by position, so reordering PressableSurface's parameters could
        // silently swap same-typed ones such as color and pressedColor.
        PressableSurface(
            onClick,
            hoverModifier,
            enabled,
            interactionSource,
            elevation,
            shape,
            border,
            color,
            pressedColor,
            contentPadding,
            content
        )
    }
}

/**
 * Surface that tracks its pressed state and switches to [pressedColor] while pressed.
 */
@Composable
fun PressableSurface(
    onClick: (() -> Unit)?,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    interactionSource: MutableInteractionSource = remember { MutableInteractionSource() },
    elevation: ButtonElevation? = ButtonDefaults.elevation(),
    shape: Shape = RoundedCornerShape(Dp(10f)),
    border: BorderStroke? = null,
    color: Color = ThemeAccessors.colors.getBackground(),
    pressedColor: Color = ThemeManager.defaultColors.buttonPressedBackgroundColor.color,
    contentPadding: PaddingValues = ButtonDefaults.ContentPadding,
    content: @Composable RowScope.() -> Unit
) {
    // Remembered per call site; each write triggers recomposition so the Surface color follows the
    // press.
    var isPressed by remember { mutableStateOf(false) }
    val contentColor = ThemeAccessors.colors.getOnBackground()

    // The color is pressedColor only while the card is both pressed and enabled. When elevation is
    // null, the Surface gets 5 dp.
    Surface(
        modifier = modifier
            .semantics { role = Role.Button }
            .pointerInput(enabled to onClick) {
                // Keying pointerInput on the enabled/onClick pair restarts the detector when
                // either changes, so the gesture block never runs with stale values.
                detectTapGestures(
                    onPress = {
                        if (enabled) {
                            isPressed = true
                            // Suspends until the pointer lifts (true) or the gesture is cancelled
                            // (false), so a cancelled press never fires onClick.
                            val released = tryAwaitRelease()
                            // The flag is cleared before onClick runs, so the pressed color is
                            // dropped on both release and cancel.
                            isPressed = false
                            if (released) onClick?.invoke()
                        }
                    }
                )
            }
            .focusable(enabled = onClick != null)
            .padding(bottom = Dp(2f)),
        shape = shape,
        color = if (isPressed && enabled) pressedColor else color,
        contentColor = contentColor.copy(alpha = 1f),
        border = border,
        // Falls back to a fixed elevation when no elevation is given
        elevation = elevation?.elevation(enabled, interactionSource)?.value ?: Dp(5f)
    ) {
        // The Surface content color is forced to full opacity, and the theme color's own alpha
        // reaches children through LocalContentAlpha. For example, an onBackground color with
        // alpha 0.6 yields an opaque content color and a content alpha of 0.6.
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            // contentPadding is applied inside the Surface, around the row of content.
            Row(
                modifier = Modifier.padding(contentPadding),
                content = content
            )
        }
    }
}
