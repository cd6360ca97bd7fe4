package com.torvovan.timetracker.ui.timer
import b.c.f.*
import b.c.f.g.*
import b.c.f.i.c.*
import b.c.f.p.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.BorderStroke
import b.c.b.b.detectTapGestures
import b.c.b.c.MutableInteractionSource
import b.c.b.d.PaddingValues
import b.c.b.d.Row
import b.c.b.d.RowScope
import b.c.b.d.padding
import b.c.b.focusable
import b.c.b.h.RoundedCornerShape
import b.c.c.ButtonDefaults
import b.c.c.ButtonElevation
import b.c.c.LocalContentAlpha
import b.c.c.Surface
import b.c.e.Composable
import b.c.e.CompositionLocalProvider
import b.c.e.getValue
import b.c.e.mutableStateOf
import b.c.e.remember
import b.c.e.setValue
import androidx.compose.ui.Modifier
import b.c.f.g.Color
import b.c.f.g.Shape
import b.c.f.i.c.PointerIcon
import b.c.f.i.c.pointerHoverIcon
import b.c.f.i.c.pointerInput
import b.c.f.p.Role
import b.c.f.p.role
import b.c.f.p.semantics
import b.c.f.t.Dp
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
    pressedColor: Color = ThemeManager.defaultTypography.buttonPressedBackgroundColor.color,
    contentPadding: PaddingValues = ButtonDefaults.a,
    content: @Composable RowScope.() -> Unit
) {
    val hoverModifier = modifier.pointerHoverIcon(PointerIcon.c)
    WebUtils.wrap {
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
    pressedColor: Color = ThemeManager.defaultTypography.buttonPressedBackgroundColor.color,
    contentPadding: PaddingValues = ButtonDefaults.a,
    content: @Composable RowScope.() -> Unit
) {
    var isPressed by remember { mutableStateOf(false) }
    val contentColor = ThemeAccessors.colors.getOnBackground()

    Surface(
        modifier = modifier
            .semantics { role = Role.b }
            .pointerInput(enabled to onClick) {
                detectTapGestures(
                    onPress = {
                        if (enabled) {
                            isPressed = true
                            val released = tryAwaitRelease()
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
        CompositionLocalProvider(LocalContentAlpha provides contentColor.alpha) {
            Row(
                modifier = Modifier.padding(contentPadding),
                content = content
            )
        }
    }
}
