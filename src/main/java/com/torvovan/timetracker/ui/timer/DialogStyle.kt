/*
 * Text levels h0–h3 plus classic; Heading.render falls back to h1.
 */
package com.torvovan.timetracker.ui.timer

enum class DialogStyle { h0, h1, h2, h3, classic }
