/*
 * Exposes the typography through a composition local that falls back to default styles.
 */
package com.torvovan.timetracker.theme2

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

/**
 * Being static, a new provided value recomposes the whole provided subtree.
 */
val typographyLocal: ProvidableCompositionLocal<AppTypography> = staticCompositionLocalOf { createDefaultTypography() }

fun createDefaultTypography(): AppTypography = AppTypography()
