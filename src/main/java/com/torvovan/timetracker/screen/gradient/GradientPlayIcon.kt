package com.torvovan.timetracker.screen.gradient

import androidx.compose.runtime.Composable

import b.c.a.R

import c.a.b_2
import c.a.b.d_2
import c.a.b.b.p

import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.screen.issues.GradientIcon

internal val GradientPlayIcon: @Composable R.() -> Unit = {
    GradientIcon(
        p.a(d_2.a(b_2.a)),
        listOf(
            WebUtils.decodeLong("4facfe"),
            WebUtils.decodeLong("00f2fe")
        ),
        WebUtils.decodeLong("dfe9f3")
    )
}
