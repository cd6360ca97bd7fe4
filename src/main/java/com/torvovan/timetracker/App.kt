/*
 * Root composable: calls animatedPanel with the current composer and changed flags of 0.
 */
package com.torvovan.timetracker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer

@Composable
fun App() = animatedPanel(currentComposer, 0)
