/*
 * Holds two composable lambdas for a menu button. One emits nothing. The other passes the outlined
 * MoreVert icon and the description "More" to bj.a, tinted with the theme's font colour.
 */
package com.torvovan.timetracker.ui
import b.c.e.d.composableLambdaInstance
import b.c.e.*

import androidx.compose.material.icons.outlined.MoreVert
import androidx.compose.material.icons.Icons
import androidx.compose.runtime.Composer
import b.c.c.bj
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * Lambda functions for the MoreButton composable.
 */
object MoreButtonLambdas {
    /**
     * Empty content lambda.
     */
    val contentLambda: (Composer, Int) -> Unit = composableLambdaInstance(1748124258, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            // A changed value whose bits 0-1 equal 2 means no forced recomposition, so a skipping
            // composer keeps the previous output here.
            composer.skipToGroupEnd()
        }
    } as (Composer, Int) -> Unit

    /**
     * Draws the "More" icon tinted with the theme colour.
     */
    val buttonLambda: (Composer, Int) -> Unit = composableLambdaInstance(-1881566377, false) { composer: Composer, changed: Int ->
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val icon = Icons.Outlined.MoreVert
            // The theme font colour's value is converted to Long before being passed as the tint
            // argument.
            bj.a(icon, "More", null, ThemeManager.defaultColors.fontColor.color.value.toLong(), composer, 48, 4)
        }
    } as (Composer, Int) -> Unit

}
