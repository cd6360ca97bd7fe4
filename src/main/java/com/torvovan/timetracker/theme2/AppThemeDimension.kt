package com.torvovan.timetracker.theme2
import b.c.f.t.*

import b.c.f.t.f_2

data class AppThemeDimension(
    val dp: f_2,
    val minDp: f_2? = null,
    val maxDp: f_2? = null,
    val percentage: Double? = null,
    val percentageMin: Double? = null,
    val percentageMax: Double? = null,
    val value: f_2 = f_2(0f)

)
