/*
 * Visual button kinds; ui.components also aliases them as ActionType.
 */
package com.torvovan.timetracker.ui

enum class ButtonStyle { classic, danger, indistinct }
