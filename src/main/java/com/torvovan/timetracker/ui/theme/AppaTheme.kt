package com.torvovan.timetracker.ui.theme

import androidx.compose.runtime.Composable
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.theme2.ThemedSurface

// theme2's ThemedSurface in the current light or dark mode
@Composable
fun AppaTheme(content: @Composable () -> Unit) = ThemedSurface(ThemeManager.isDarkTheme(), content = content)
