package com.torvovan.timetracker.ui
import b.c.e.*

import b.c.e.q

internal class ContentWrapper(
    private val content: (q, Int) -> Unit
) : Function2<q, Int, Unit> {
    override fun invoke(composer: q, changedInt: Int) {
        if ((changedInt and 3) != 2 || !composer.c()) {
            content.invoke(composer, 0)
        } else {
            composer.m()
        }
    }
}
