package com.torvovan.timetracker.theme2
import b.c.f.g.*

import b.c.f.g.m

data class AppThemeColor(
    var light: m,
    var dark: m
) {
    // The compiled callers hand the colours over unboxed
    constructor(light: Long, dark: Long) : this(m(light.toULong()), m(dark.toULong()))
}

typealias ThemeColor = AppThemeColor
