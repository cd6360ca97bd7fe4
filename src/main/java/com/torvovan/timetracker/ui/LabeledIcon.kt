package com.torvovan.timetracker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.font.FontWeight
import com.torvovan.timetracker.ui.common.AppIcon
import com.torvovan.timetracker.ui.timer.textField

// An icon with its label in a row. Compiled call form: colours unboxed, a bit set in defaults = that parameter takes its default
fun LabeledIcon(
    icon: ImageVector?, modifier: Modifier?, label: String?, iconModifier: Modifier?, tint: Color?, background: Long,
    labelColor: Long, fontSize: Long, bold: Boolean, selected: Boolean, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) {
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // modifier sizes the icon (ItemLabel: width(12.dp) on a 512-wide FontAwesome vector), not the row
    val rowModifier: Modifier = Modifier
    Row(if (given(5)) rowModifier.background(Color(background.toULong())) else rowModifier, verticalAlignment = Alignment.CenterVertically) {
        AppIcon(icon, label, modifier ?: Modifier, iconModifier ?: Modifier, tint = tint, selected = selected)
        textField(
            label ?: "", color = if (given(6)) Color(labelColor.toULong()) else Color.Unspecified,
            fontSize = if (given(7)) textUnit(fontSize) else androidx.compose.ui.unit.TextUnit.Unspecified,
            fontWeight = if (bold) FontWeight.Bold else null, selected = selected
        )
    }
}
