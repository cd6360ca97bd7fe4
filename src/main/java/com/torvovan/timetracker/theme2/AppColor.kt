package com.torvovan.timetracker.theme2
import b.c.f.g.*

import androidx.compose.ui.graphics.Color

/**
 * color starts green no matter which dark and light colours are given.
 */
data class AppColor(var color: Color = Color.Green, val dark: Color, val light: Color) {
    // The compiled callers hand the colours over unboxed
    constructor(light: Long, dark: Long) : this(dark = Color(dark.toULong()), light = Color(light.toULong()))
}
