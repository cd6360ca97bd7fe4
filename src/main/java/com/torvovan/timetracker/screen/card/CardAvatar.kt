/*
 * Draws a card's avatar centred in its full size: the index as text when one is given, otherwise
 * the untyped leading content cast back to a composable lambda.
 */
package com.torvovan.timetracker.screen.card

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.textField

// The card's avatar: its number, or else the leading content
internal class CardAvatar(private val index: Int?, private val leadingContent: Function2<*, *, *>) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // When the low two bits of changed equal 2 and the composer is skipping, the previous
        // output is kept.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composeWith(composer) {
                Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                    if (index != null) {
                        textField(index.toString())
                    } else {
                        // The cast assumes the caller passed a (Composer, Int) lambda; it is
                        // invoked with changed 0.
                        @Suppress("UNCHECKED_CAST")
                        (leadingContent as (Composer, Int) -> Unit).invoke(currentComposer, 0)
                    }
                }
            }
        }
    }
}
