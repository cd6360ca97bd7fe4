/*
 * Builds a titled panel from two full-width rows inside the lambda handed to cW.a. The first row
 * shows the title through TimeEntryCard. The second row shows showActionMenu when the list is
 * non-empty, followed by a close button whose remembered click first calls WebUtils.touch and then
 * onDismissRequest. TitledList is the public entry point and passes the current composer with
 * changed = 0, and updateTitledList re-enters showTitledList on restart.
 */
package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.f.g.*
import b.c.e.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import b.c.b.d.aP
import b.c.c.cW
import b.c.e.aT
import b.c.e.cf
import b.c.e.d.v
import b.c.e.n
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import b.c.f.g.m
import b.c.f.i_2
import b.c.f.m.p
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.TimeEntryCard

fun showTitledList(title: String, list: List<ActionItem>, onDismissRequest: () -> Unit, composer: Composer, changed: Int) {
    val restartComposer = composer.startRestartGroup(-106188047)
    var dirty = changed
    // Each parameter has a 3-bit slot: title uses mask 6, list uses 0x30 and onDismissRequest uses
    // 0x180. title is compared with changed(), which uses equality, while the other two use
    // changedInstance(), which uses identity.
    if ((changed and 6) == 0) {
        dirty = dirty or if (restartComposer.changed(title)) 4 else 2
    }
    if ((changed and 0x30) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(list)) 32 else 16
    }
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (restartComposer.changedInstance(onDismissRequest)) 256 else 128
    }
    // 0x93 = 128 + 16 + 2 + 1. The result equals 146 only when all three "unchanged" bits are set
    // and the force bit is clear, so the whole panel is skipped only when no argument changed.
    if ((dirty and 0x93) == 146 && restartComposer.skipping) {
        restartComposer.skipToGroupEnd()
    } else {
        cW.a(null, null, m.a.i(), 0L, null, 0.0f,
            v.a(826301237, true, { contentComposer: Composer, contentChanged: Int ->
                if ((contentChanged and 3) == 2 && contentComposer.skipping) {
                    contentComposer.skipToGroupEnd()
                } else {
                    // Title row
                    val titleRowModifier = Modifier.fillMaxWidth()
                    val titleAlignment = Alignment.CenterVertically
                    val titleArrangement = Arrangement.Start
                    val titleMeasurePolicy = aP.a(titleArrangement, titleAlignment, contentComposer, 48)
                    val titleKeyHash = n.c(contentComposer, 0)
                    val titleLocals = contentComposer.currentCompositionLocalMap
                    val titleModifier = i_2.a(contentComposer, titleRowModifier)
                    val titleFactory = p.a.a()
                    if (contentComposer.applier !is Applier<*>) {
                        n.a()
                    }
                    contentComposer.startReusableNode()
                    if (contentComposer.inserting) {
                        contentComposer.createNode(titleFactory)
                    } else {
                        contentComposer.useNode()
                    }
                    cf.a(contentComposer, titleMeasurePolicy, p.a.d())
                    cf.a(contentComposer, titleLocals, p.a.c())
                    val setTitleKeyHash = p.a.e()
                    if (contentComposer.inserting || contentComposer.rememberedValue() != titleKeyHash) {
                        contentComposer.updateRememberedValue(titleKeyHash as Any)
                        contentComposer.apply(titleKeyHash, setTitleKeyHash)
                    }
                    cf.a(contentComposer, titleModifier, p.a.b())
                    TimeEntryCard(title, Modifier.fillMaxWidth(), DialogStyle.h2, false, null, false, false, true,
                        false, null, null, false, null, contentComposer, 12583344, 0, 8056)
                    // The title row is closed here before the action row starts, so the two rows
                    // become sibling nodes rather than nested ones.
                    contentComposer.endNode()

                    // Action row: optional menu and close button
                    val actionRowModifier = Modifier.fillMaxWidth()
                    val actionArrangement = Arrangement.End
                    val actionAlignment = Alignment.CenterVertically
                    val actionMeasurePolicy = aP.a(actionArrangement, actionAlignment, contentComposer, 54)
                    val actionKeyHash = n.c(contentComposer, 0)
                    val actionLocals = contentComposer.currentCompositionLocalMap
                    val actionModifier = i_2.a(contentComposer, actionRowModifier)
                    val actionFactory = p.a.a()
                    if (contentComposer.applier !is Applier<*>) {
                        n.a()
                    }
                    contentComposer.startReusableNode()
                    if (contentComposer.inserting) {
                        contentComposer.createNode(actionFactory)
                    } else {
                        contentComposer.useNode()
                    }
                    cf.a(contentComposer, actionMeasurePolicy, p.a.d())
                    cf.a(contentComposer, actionLocals, p.a.c())
                    val setActionKeyHash = p.a.e()
                    if (contentComposer.inserting || contentComposer.rememberedValue() != actionKeyHash) {
                        contentComposer.updateRememberedValue(actionKeyHash as Any)
                        contentComposer.apply(actionKeyHash, setActionKeyHash)
                    }
                    cf.a(contentComposer, actionModifier, p.a.b())
                    contentComposer.startReplaceGroup(1021250139)
                    // The menu sits in a replace group so that its appearing or disappearing as
                    // the list empties does not shift the slot positions of the close-click lambda
                    // that follows.
                    if (!list.isEmpty()) {
                        // changed = 0 leaves list unmarked, so showActionMenu checks it by
                        // identity itself. defaults = 2 makes it substitute
                        // MoreButtonLambdas.contentLambda for the null content.
                        showActionMenu(list, null, contentComposer, 0, 2)
                    }
                    contentComposer.endReplaceGroup()
                    contentComposer.startReplaceGroup(1021278232)
                    // A new click lambda is built whenever onDismissRequest compares unequal to
                    // the previous one, so the close button never calls a stale callback.
                    val dismissChanged = contentComposer.changed(onDismissRequest)
                    val rememberedClick = contentComposer.rememberedValue()
                    val onCloseClick: Any?
                    if (dismissChanged || rememberedClick === Composer.Empty) {
                        val newClick = { vibrateThenInvoke(onDismissRequest) }
                        contentComposer.updateRememberedValue(newClick)
                        onCloseClick = newClick
                    } else {
                        onCloseClick = rememberedClick
                    }
                    contentComposer.endReplaceGroup()
                    actionButton(onCloseClick as () -> Unit, c.a.a.a.a_2.a(c.a.a.a_2.a), 0.0f, 0L, 0L,
                        contentComposer, 0, 28)
                    // This closes the action row opened by startReusableNode. It must stay paired
                    // with that call, after both the menu and the button.
                    contentComposer.endNode()
                }
            }, restartComposer, 54) as (Composer, Int) -> Unit,
            restartComposer, 1573248, 59)
    }
    val scope = restartComposer.endRestartGroup()
    if (scope != null) {
        // Restart the group with the same arguments
        scope.updateScope { nextComposer: Composer, force: Int ->
            updateTitledList(title, list, onDismissRequest, changed, nextComposer, force)
        }
    }
}

private fun vibrateThenInvoke(onDismissRequest: () -> Unit) {
    // touch is called before the callback. If it throws, onDismissRequest is not reached.
    WebUtils.touch(10L)
    onDismissRequest()
}

private fun updateTitledList(title: String, list: List<ActionItem>, onDismissRequest: () -> Unit, changed: Int, composer: Composer, force: Int) {
    // Bit 0 is ORed into the original changed before it goes through aT.a, and title, list and
    // onDismissRequest are passed again unchanged.
    showTitledList(title, list, onDismissRequest, composer, aT.a(changed or 1))
}

/**
 * Passing changed = 0 marks no parameter as known, so showTitledList compares all three against
 * the values stored in the composer.
 */
@Composable
fun TitledList(title: String, entries: List<ActionItem>, onDismissRequest: () -> Unit) =
    showTitledList(title, entries, onDismissRequest, currentComposer, 0)
