package com.torvovan.timetracker.theme2
import b.c.f.g.*

import b.c.f.g.m

data class AppThemeColor(
    var light: m,
    var dark: m
) {
    companion object {
        // The compiled callers hand the colours over unboxed
        operator fun invoke(light: Long, dark: Long) = AppThemeColor(m(light.toULong()), m(dark.toULong()))
    }
}

typealias ThemeColor = AppThemeColor
