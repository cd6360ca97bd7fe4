/*
 * ButtonStyle and ActionType both name ui.ButtonStyle; HeadingLevel names DialogStyle.
 */
package com.torvovan.timetracker.ui.components

typealias ButtonStyle = com.torvovan.timetracker.ui.ButtonStyle

typealias ActionType = com.torvovan.timetracker.ui.ButtonStyle

typealias HeadingLevel = com.torvovan.timetracker.ui.timer.DialogStyle
