package com.torvovan.timetracker.theme2
import b.c.f.t.*

import b.c.f.t.f_2

data class AppDimensions(
    val paddingSmall: f_2 = f_2(4.0f),
    val paddingMedium: f_2 = f_2(8.0f),
    val paddingLarge: f_2 = f_2(24.0f)
)
