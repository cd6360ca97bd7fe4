/*
 * One menu entry: an id, a label, an optional icon and route, and header and enabled flags.
 */
package com.torvovan.timetracker.ui2

import androidx.compose.ui.graphics.vector.ImageVector

data class MenuItem(
    val id: String,
    val label: String,
    val icon: ImageVector? = null,
    val route: Any? = null,
    val isHeader: Boolean = false,
    val enabled: Boolean = true,
)
