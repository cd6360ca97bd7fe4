/*
 * Publishes dimensionsLocal by passing G.a a lambda producing default-constructed AppDimensions.
 */
package com.torvovan.timetracker.theme2
import b.c.e.*

import b.c.e.G
import b.c.e.aO

private fun createDefaultDimensions(): AppDimensions = AppDimensions()

val dimensionsLocal: aO<AppDimensions> = G.a { createDefaultDimensions() }
