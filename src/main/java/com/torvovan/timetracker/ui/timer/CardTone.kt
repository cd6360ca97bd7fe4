/*
 * Colour tones for cards and buttons; ui.elements aliases this as ButtonColor.
 */
package com.torvovan.timetracker.ui.timer

enum class CardTone { blue, white, red, indistinct }
