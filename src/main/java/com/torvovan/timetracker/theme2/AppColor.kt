package com.torvovan.timetracker.theme2

import b.c.f.g.m

internal data class AppColor(var color: m = m.g(), val dark: m, val light: m)
