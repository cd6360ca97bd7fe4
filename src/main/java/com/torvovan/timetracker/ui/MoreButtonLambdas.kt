package com.torvovan.timetracker.ui
import b.c.e.*

import b.c.c.bj
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * Lambda functions for the MoreButton composable.
 */
object MoreButtonLambdas {
    /**
     * Empty content lambda.
     */
    val contentLambda: (b.c.e.q, Int) -> Unit = b.c.e.d.v.a(1748124258, false) { composer: b.c.e.q, changed: Int ->
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        }
    } as (b.c.e.q, Int) -> Unit

    /**
     * Draws the "More" icon tinted with the theme colour.
     */
    val buttonLambda: (b.c.e.q, Int) -> Unit = b.c.e.d.v.a(-1881566377, false) { composer: b.c.e.q, changed: Int ->
        if ((changed and 3) == 2 && composer.c()) {
            composer.m()
        } else {
            val icon = b.c.c.a.c.a_2.a(b.c.c.a.a_2.c_2.a)
            bj.a(icon, "More", null, ThemeManager.defaultTypography.fontColor.color.value.toLong(), composer, 48, 4)
        }
    } as (b.c.e.q, Int) -> Unit

}
