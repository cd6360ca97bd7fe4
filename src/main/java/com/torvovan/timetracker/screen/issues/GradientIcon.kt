/*
 * Draws a shadowed circular badge whose icon is tinted with a linear gradient instead of its own
 * color. The Box gives the circle, shadow, background and padding. The Icon renders into an
 * offscreen layer, and a gradient rectangle is painted over it with SrcAtop, so color appears only
 * where the icon has pixels.
 */
package com.torvovan.timetracker.screen.issues

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.theme2.ThemeManager

@Composable
fun GradientIcon(
    icon: ImageVector,
    colors: List<Color> = listOf(Color.Red, Color.Blue),
    backgroundColor: Color
) {
    // The brush is rebuilt on each recomposition. With no start or end offsets, the gradient runs
    // diagonally across whatever area it fills, here the icon's bounds.
    val backgroundBrush = Brush.linearGradient(colors)

    val isSelected by remember { mutableStateOf(false) }

    // Modifier order matters here. The shadow comes before the clip, so it is drawn outside the
    // circle rather than cut off. The padding comes last, so the background fills the whole circle
    // while the icon sits 12.dp inside it.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .shadow(5.dp, CircleShape)
            .clip(CircleShape)
            .background(
                if (isSelected) {
                    ThemeManager.defaultColors.focusBackgroundColor.color
                } else {
                    backgroundColor
                }
            )
            .padding(12.dp)
    ) {
        Icon(
            imageVector = icon,
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.Center)
                // Offscreen layer so the gradient is blended only onto the icon's pixels
                .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
                .drawWithCache {
                    onDrawWithContent {
                        // The icon must be drawn first, because SrcAtop keeps only destination
                        // pixels that already exist.
                        drawContent()
                        // The rectangle replaces the icon's color with the gradient and leaves
                        // transparent areas empty. Without the offscreen layer, the blend would
                        // also paint over the background behind it.
                        drawRect(backgroundBrush, blendMode = BlendMode.SrcAtop)
                    }
                }
        )
    }
}
