/*
 * Draws a full-width horizontal bar of menu tabs, one per item, each stacking an icon over its
 * label. MenuTabBar gives every tab an equal share of the row width and marks only the tab whose
 * index equals selectedIndex as selected, so an index outside the list marks none. Each tab's
 * onClick is bound to onSelect with that tab's own item, and a disabled item ignores the click and
 * is drawn light gray.
 */
package com.torvovan.timetracker.ui
import b.c.f.g.*

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvovan.timetracker.ui2.MenuItem
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.textField
import com.torvovan.timetracker.ui.common.AppIcon

@Composable
fun MenuTabBar(
    items: List<MenuItem>,
    selectedIndex: Int,
    spacing: Dp = 20.dp,
    onSelect: (MenuItem) -> Unit
) {
    // Bottom padding: 10.dp when no spacing is given, otherwise spacing plus 3.dp
    val bottomPadding = if (spacing == 0.dp) 10.dp else spacing + 3.dp
    // Top padding is fixed at 10.dp, so with the default spacing of 20.dp the bottom padding is
    // 23.dp.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(ThemeManager.defaultColors.rowTabBackgroundColor.color)
            .padding(top = 10.dp, bottom = bottomPadding)
    ){
        // Weight 1f on every tab splits the width evenly, so four items each take a quarter.
        // onSelect receives the item, not its index.
        items.forEachIndexed { i, item ->
            MenuTab(
                item = item,
                selected = i == selectedIndex,
                modifier = Modifier.weight(1f),
                onClick = { onSelect(item) }
            )
        }
    }
}

/**
 * Holds no state: selection and enablement come entirely from its arguments.
 */
@Composable
private fun MenuTab(
    item:MenuItem,
    selected: Boolean,
    modifier: Modifier,
    onClick: () -> Unit,
){

    // Only applies while the item is enabled; a disabled tab is light gray whether selected or
    // not.
    val itemColor = if (selected) ThemeManager.defaultColors.buttonBackgroundColor.color else ThemeManager.defaultColors.grayLighterFontColor.color

    val tabModifier = modifier.padding(0.dp)
    // item.enabled is checked when the click fires, so a disabled tab keeps its handler but does
    // nothing.
    Column(
        modifier = tabModifier.
                bindOnClick { if (item.enabled) onClick() },
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Icon and label share the same tint rule, so they always match.
        AppIcon(
            item.icon,
            item.label,
            Modifier.padding(0.dp).size(26.dp),
            tint = if (item.enabled) itemColor else Color.LightGray
        )
        textField(item.label, Modifier.padding(0.dp), if (item.enabled) itemColor else Color.LightGray, 13.sp)
    }
}
