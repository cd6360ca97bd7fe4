package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

import b.c.a.R

import c.a.b_2
import c.a.b.d_2
import c.a.b.b.n

import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.screen.issues.GradientIcon

internal val GradientPauseIcon: @Composable R.() -> Unit = {
    GradientIcon(
        n.a(d_2.a(b_2.a)),
        listOf(
            WebUtils.decodeLong("f43b47"),
            WebUtils.decodeLong("453a94")
        ),
        WebUtils.decodeLong("f6f3ff")
    )
}
