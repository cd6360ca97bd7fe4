package com.torvovan.timetracker.theme2
import b.c.f.g.*

import b.c.f.g.m

data class AppColor(var color: m = m(m.g().toULong()), val dark: m, val light: m) {
    // The compiled callers hand the colours over unboxed
    constructor(light: Long, dark: Long) : this(dark = m(dark.toULong()), light = m(light.toULong()))
}
