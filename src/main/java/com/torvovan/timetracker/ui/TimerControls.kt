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
    progress: Dp = 60.dp,
    color: Color = Color.LightGray,
    altColor: Color = ThemeManager.defaultTypography.fontColor.color,
) {
    var isChecked by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .pointerHoverIcon(PointerIcon.Hand)
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        isChecked = true
                        val released = tryAwaitRelease()
                        isChecked = false
                        if (released) {
                            onClick()
                        }
                    }
                )
            }
            .size(progress)
            .shadow(5.dp, CircleShape)
            .clip(CircleShape)
            .background(if (isChecked) ThemeManager.defaultTypography.buttonPressedBackgroundColor.color else color)
            .padding(18.dp)
    ) {
        AppIcon(icon, "", Modifier.align(Alignment.Center), tint = altColor)
    }
}

@Composable
fun resetButton(
    onClick: () -> Unit,
    icon: ImageVector,
    progress: Dp = 30.dp,
    color: Color = ThemeManager.defaultTypography.buttonBackgroundColor.color,
    altColor: Color = ThemeManager.defaultTypography.fontColor.color,
) {
    var isSelected by remember { mutableStateOf(false) }

    Box(
        modifier = Modifier
            .pointerHoverIcon(PointerIcon.Hand)
            .pointerInput(Unit) {
                detectTapGestures(
                    onPress = {
                        isSelected = true
                        val released = tryAwaitRelease()
                        isSelected = false
                        if (released) {
                            onClick()
                        }
                    }
                )
            }
            .size(progress)
            .clip(CircleShape)
            .background(if (isSelected) ThemeManager.defaultTypography.buttonPressedBackgroundColor.color else color)
            .padding(5.dp)
    ) {
        AppIcon(icon, "", Modifier.align(Alignment.Center), tint = altColor)
    }
}

// The compiled call form: Dp and colours unboxed, a bit set in defaults = that parameter takes its default
@JvmName("actionButtonWithComposer")
fun actionButton(
    onClick: () -> Unit, icon: ImageVector, progress: Float, color: Long, altColor: Long,
    composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) {
    actionButton(
        onClick, icon, if (defaults and 4 != 0) 60.dp else Dp(progress),
        if (defaults and 8 != 0) Color.LightGray else Color(color.toULong()),
        if (defaults and 16 != 0) ThemeManager.defaultTypography.fontColor.color else Color(altColor.toULong())
    )
}
