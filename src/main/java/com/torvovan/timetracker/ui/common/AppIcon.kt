/*
 * Draws an icon under the theme's tint rules. The ImageVector overload turns the vector into a
 * painter, and the painter overload builds the modifier chain and calls Icon. A third overload
 * takes the composer and an unboxed background for callers that use that call form.
 */
package com.torvovan.timetracker.ui.common

import androidx.compose.foundation.background
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.composeWith

@Composable
fun AppIcon(
    painter: Painter,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    tint: Color? = null,
    selected: Boolean = false,
    background: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    val colors = ThemeManager.defaultColors
    // Order matters: the background and the click are added after both modifiers, so they cover
    // the area those modifiers leave.
    var iconBox = modifier.then(iconModifier)
    // Color.Unspecified means no background at all.
    if (background != Color.Unspecified) iconBox = iconBox.background(background)
    // Without onClick, the icon is not clickable.
    if (onClick != null) iconBox = iconBox.bindOnClick(onClick)
    // An explicit tint wins; otherwise selected icons use the button background colour and the
    // rest use the font colour.
    Icon(painter, contentDescription, iconBox, tint ?: if (selected) colors.buttonBackgroundColor.color else colors.fontColor.color)
}

@Composable
fun AppIcon(
    icon: ImageVector?,
    contentDescription: String? = null,
    modifier: Modifier = Modifier,
    iconModifier: Modifier = Modifier,
    tint: Color? = null,
    selected: Boolean = false,
    background: Color = Color.Unspecified,
    onClick: (() -> Unit)? = null,
) {
    // A null icon draws nothing.
    if (icon != null) {
        AppIcon(rememberVectorPainter(icon), contentDescription, modifier, iconModifier, tint, selected, background, onClick)
    }
}

// The compiled call form: colours unboxed, a bit set in defaults = that parameter takes its default
@JvmName("AppIconWithComposer")
fun AppIcon(
    icon: ImageVector?, contentDescription: String?, modifier: Modifier?, iconModifier: Modifier?, tint: Color?,
    selected: Boolean, background: Long, onClick: (() -> Unit)?, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) {
    // Bit 0x40 is position 6, the background. When it is set, Color.Unspecified is used, so no
    // background is drawn; otherwise the Long is read as the colour's packed bits. Null modifiers
    // become Modifier.
    AppIcon(icon, contentDescription, modifier ?: Modifier, iconModifier ?: Modifier, tint, selected,
        if (defaults and 0x40 == 0) Color(background.toULong()) else Color.Unspecified, onClick)
}
