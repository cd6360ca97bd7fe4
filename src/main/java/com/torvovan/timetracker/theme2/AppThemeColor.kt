package com.torvovan.timetracker.theme2

import b.c.f.g.m

data class AppThemeColor(
    var light: m,
    var dark: m
)
