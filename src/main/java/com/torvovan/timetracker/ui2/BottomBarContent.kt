/*
 * Composes the bottom bar's item selector from the items and an offset read from the status bar
 * padding state, and hands each picked item's id to the tracker's selection. The click handler
 * lives in its own replace group and is rebuilt only when the tracker instance changes, so
 * recompositions pass the same lambda instance on.
 */
package com.torvovan.timetracker.ui2
import b.c.e.*

import b.c.e.aB
import androidx.compose.runtime.Composer
import com.torvovan.timetracker.AppService

/**
 * Shows the item selector; choosing an item hands its id to the tracker's selection.
 */
internal class BottomBarContent(
    private val items: List<MenuItem>,
    private val tracker: AppService,
    private val statusBarPadding: aB
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, intValue: Int) {
        // Under mask 3 only intValue 2 may skip, and only while the composer is skipping; 0, 1 or
        // 3 always recompose.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val offset = readDpState(statusBarPadding)

            composer.startReplaceGroup(1833928157)

            val changedTracker = composer.changedInstance(tracker)
            val remembered = composer.rememberedValue()
            val selectorLambda: (MenuItem) -> Unit
            if (changedTracker || remembered === Composer.Empty) {
                selectorLambda = { item -> onItemSelected(tracker, item) }
                composer.updateRememberedValue(selectorLambda)
            } else {
                selectorLambda = remembered as (MenuItem) -> Unit
            }
            composer.endReplaceGroup()

            ItemSelector(
                items,
                offset,
                selectorLambda,
                composer,
                0
            )
        }
    }

    private fun onItemSelected(tracker: AppService, item: MenuItem) {
        tracker.selection().select(item.id)
    }
}
