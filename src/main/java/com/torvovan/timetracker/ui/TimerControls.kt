package com.torvovan.timetracker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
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
import com.torvovan.timetracker.theme.TimerTheme
import com.torvovan.timetracker.theme.currentColors
import com.torvovan.timetracker.ui.timer.TintedIcon

@Composable
fun actionButton(
    onClick: () -> Unit,
    icon: ImageVector,
    progress: Dp = 60.dp,
    color: Color = Color.LightGray,
    altColor: Color = ThemeManager.current().palette.foreground.color,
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
            .background(if (isChecked) currentColors().pressed.color else color)
            .padding(18.dp)
    ) {
        TintedIcon(icon, "", Modifier.align(Alignment.Center), tint = altColor)
    }
}

@Composable
fun resetButton(
    onClick: () -> Unit,
    icon: ImageVector,
    progress: Dp = 30.dp,
    color: Color = TimerTheme.colors().buttonBackground.color,
    altColor: Color = TimerTheme.colors().foreground.color,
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
            .background(if (isSelected) TimerTheme.colors().buttonPressed.color else color)
            .padding(5.dp)
    ) {
        TintedIcon(icon, "", Modifier.align(Alignment.Center), tint = altColor)
    }
}
