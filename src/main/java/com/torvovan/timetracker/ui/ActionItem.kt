/*
 * Holds one action entry: an optional icon, a label, a click handler and a visibility flag that
 * defaults to shown.
 */
package com.torvovan.timetracker.ui

import androidx.compose.ui.graphics.vector.ImageVector

data class ActionItem(val icon: ImageVector? = null, val text: String, val action: () -> Unit, val visible: Boolean = true)
