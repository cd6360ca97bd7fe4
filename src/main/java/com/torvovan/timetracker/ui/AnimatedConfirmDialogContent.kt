/*
 * Emits a dialog body through direct Composer calls as nested nodes: an outer node, then a content
 * node that first runs the caller's content, then inside it a footer node holding a row of up to
 * two buttons and a trailing spacer. Every node goes through the same steps: start a reusable
 * node, create or reuse it, give it its policy, composition locals, key hash and modifier, emit
 * its children, then end it. The title button uses fixed theme colours, while the subtitle button
 * reads its colours from the two AtomicReference fields. Each optional piece sits in its own
 * replace group.
 */
package com.torvovan.timetracker.ui
import b.c.b.d.a
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.runtime.Composer
import b.c.b.bN
import b.c.b.d.I
import b.c.b.d.aP
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.bh
import b.c.b.d.f_2
import b.c.b.d.r
import b.c.e.cf
import b.c.e.n
import b.c.f.b_2
import b.c.f.g.m
import b.c.f.i_2
import b.c.f.m.p
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.theme2.AppColor
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.renderButton
import java.util.concurrent.atomic.AtomicReference

/**
 * Implements (Composer, Int) -> Unit, so an instance can be passed wherever such a content lambda
 * is taken. titleColorRef and subtitleColorRef are read only when subtitle is non-null.
 */
internal class AnimatedConfirmDialogContent(
    private val fillWidth: Boolean,
    private val content: (Composer, Int) -> Unit,
    private val title: String?,
    private val subtitle: String?,
    private val onTitleClick: () -> Unit,
    private val titleColorRef: AtomicReference<AppColor>,
    private val subtitleColorRef: AtomicReference<AppColor>,
    private val onSubtitleClick: () -> Unit
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Only the low two bits of changed are tested. With changed = 6, 6 and 3 = 2, so if the
        // composer is skipping, the body is skipped and the nodes from the last run stay as they
        // are. A value such as 0 or 1 runs the full body.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val colArrangement = f_2.a(b.c.f.t.f_2.c(16.0F))
            val colHorizontal = Alignment.CenterHorizontally
            val colModifier = az.a(Modifier, b.c.f.t.f_2.c(16.0F))
            val fillMaxWidth = fillWidth
            val colContent = content
            val titleColor = titleColorRef
            val subtitleColor = subtitleColorRef

            // Outer node
            val outerPolicy = I.a(colArrangement, colHorizontal, composer, 54)
            val outerKeyHash = n.c(composer, 0)
            val outerLocals = composer.currentCompositionLocalMap
            val outerModifier = i_2.a(composer, colModifier)
            val outerFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            // Every startReusableNode needs a matching endNode. This one is closed only by the
            // last endNode at the bottom, after the content and footer nodes are emitted inside
            // it.
            composer.startReusableNode()
            // On the first run a node is created from outerFactory. On later runs useNode attaches
            // to the node already at this position, so the node survives recomposition.
            if (composer.inserting) {
                composer.createNode(outerFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, outerPolicy, p.a_2.d())
            cf.a(composer, outerLocals, p.a_2.c())
            val outerSetKeyHash = p.a_2.e()
            // The key hash goes to the node only when the node is new or the stored hash differs.
            // Otherwise the stored value is kept and no apply is queued. Every node below repeats
            // this check.
            if (composer.inserting || composer.rememberedValue() != outerKeyHash) {
                composer.updateRememberedValue(outerKeyHash as Any)
                composer.apply(outerKeyHash, outerSetKeyHash)
            }
            cf.a(composer, outerModifier, p.a_2.b())

            // The composer-taking bN.a call runs only when fillMaxWidth is true. The replace group
            // keeps it apart, so toggling fillWidth does not shift the slots of the nodes that
            // follow.
            composer.startReplaceGroup(-1408722616)
            val contentModifier = if (fillMaxWidth) {
                bN.a(aV.c(Modifier, 0.0F, 1), bN.a(0, composer, 0, 1), false, null, false, 14)
            } else {
                Modifier
            }
            composer.endReplaceGroup()

            // Content node
            val contentPolicy = I.a(Arrangement.Top, Alignment.Start, composer, 0)
            val contentKeyHash = n.c(composer, 0)
            val contentLocals = composer.currentCompositionLocalMap
            val contentNodeModifier = i_2.a(composer, contentModifier)
            val contentFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            // This node opens inside the outer node and is closed by the second-to-last endNode.
            // Because of that, the footer becomes its child and follows whatever colContent emits.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(contentFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, contentPolicy, p.a_2.d())
            cf.a(composer, contentLocals, p.a_2.c())
            val contentSetKeyHash = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != contentKeyHash) {
                composer.updateRememberedValue(contentKeyHash as Any)
                composer.apply(contentKeyHash, contentSetKeyHash)
            }
            cf.a(composer, contentNodeModifier, p.a_2.b())

            colContent.invoke(composer, 0)

            // Footer node
            val rowModifier = aV.a(Modifier, 0.0F, 1)
            val footerPolicy = I.a(f_2.e(), Alignment.CenterHorizontally, composer, 54)
            val footerKeyHash = n.c(composer, 0)
            val footerLocals = composer.currentCompositionLocalMap
            val footerModifier = i_2.a(composer, rowModifier)
            val footerFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            // The footer stays open until the third-from-last endNode, so both the button row and
            // the spacer after it are its children.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(footerFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, footerPolicy, p.a_2.d())
            cf.a(composer, footerLocals, p.a_2.c())
            val footerSetKeyHash = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != footerKeyHash) {
                composer.updateRememberedValue(footerKeyHash as Any)
                composer.apply(footerKeyHash, footerSetKeyHash)
            }
            cf.a(composer, footerModifier, p.a_2.b())

            // Button row node
            val buttonsPolicy = aP.a(Arrangement.Start, Alignment.Top, composer, 0)
            val buttonsKeyHash = n.c(composer, 0)
            val buttonsLocals = composer.currentCompositionLocalMap
            val buttonsModifier = i_2.a(composer, Modifier)
            val buttonsFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(buttonsFactory)
            } else {
                composer.useNode()
            }
            cf.a(composer, buttonsPolicy, p.a_2.d())
            cf.a(composer, buttonsLocals, p.a_2.c())
            val buttonsSetKeyHash = p.a_2.e()
            if (composer.inserting || composer.rememberedValue() != buttonsKeyHash) {
                composer.updateRememberedValue(buttonsKeyHash as Any)
                composer.apply(buttonsKeyHash, buttonsSetKeyHash)
            }
            cf.a(composer, buttonsModifier, p.a_2.b())
            val rowScope: RowScope = aT

            // Each group has a fixed ID and is started and ended even when its condition is false.
            // The slot table then holds an empty group instead of shifting later slots.
            composer.startReplaceGroup(-204598917)
            // With title null no title box is emitted. With both title and subtitle null the row
            // stays empty.
            if (title != null) {
                val weightModifier = rowScope.a(Modifier, 1.0F, false, 2, null)
                val boxPolicy = r.a(b_2.a_2.a(), false)
                val boxKeyHash = n.c(composer, 0)
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = i_2.a(composer, weightModifier)
                val boxFactory = p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                cf.a(composer, boxPolicy, p.a_2.d())
                cf.a(composer, boxLocals, p.a_2.c())
                val boxSetKeyHash = p.a_2.e()
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash as Any)
                    composer.apply(boxKeyHash, boxSetKeyHash)
                }
                cf.a(composer, boxModifier, p.a_2.b())

                // The title button's fill and pressed colours come from
                // ThemeManager.defaultColors, turned into Long, rather than from the
                // AtomicReference fields.
                val buttonLabelColor = m.b()
                val buttonFillColor = ThemeManager.defaultColors.buttonBackgroundWhiteColor.color.value.toLong()
                val buttonPressedColor = ThemeManager.defaultColors.buttonPressedBackgroundWhiteColor.color.value.toLong()
                val buttonModifier = aV.a(Modifier, 0.0F, 1)

                // Reuse the remembered click handler unless the callback changed
                composer.startReplaceGroup(-1259334461)
                // changed must come before rememberedValue because each call reads the next slot
                // in order. changed also records onTitleClick, so the next run compares against
                // this callback.
                val clickChanged = composer.changed(onTitleClick)
                val cachedClick = composer.rememberedValue()
                val titleClick: () -> Unit
                // On the first run the slot holds Composer.Empty, so a new wrapper is made and
                // stored. After that the same instance reaches renderButton on every run until
                // onTitleClick changes.
                if (!clickChanged && cachedClick !== Composer.Empty) {
                    @Suppress("UNCHECKED_CAST")
                    titleClick = cachedClick as () -> Unit
                } else {
                    val newClick: () -> Unit = { onTitleClick.invoke() }
                    composer.updateRememberedValue(newClick)
                    titleClick = newClick
                }
                composer.endReplaceGroup()

                renderButton(
                    title,
                    buttonLabelColor,
                    buttonFillColor,
                    buttonPressedColor,
                    false,
                    titleClick,
                    buttonModifier,
                    null,
                    0L,
                    null,
                    composer,
                    1572912,
                    912
                )
                composer.endNode()
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-204568263)
            // This is emitted only when both labels are present, so it falls between the title box
            // and the subtitle box.
            if (title != null && subtitle != null) {
                val dividerModifier = aV.a(Modifier, b.c.f.t.f_2.c(20.0F))
                bh.a(dividerModifier, composer, 6)
            }
            composer.endReplaceGroup()

            composer.startReplaceGroup(-204561695)
            if (subtitle != null) {
                val weightModifier = rowScope.a(Modifier, 1.0F, false, 2, null)
                val boxPolicy = r.a(b_2.a_2.a(), false)
                val boxKeyHash = n.c(composer, 0)
                val boxLocals = composer.currentCompositionLocalMap
                val boxModifier = i_2.a(composer, weightModifier)
                val boxFactory = p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(boxFactory)
                } else {
                    composer.useNode()
                }
                cf.a(composer, boxPolicy, p.a_2.d())
                cf.a(composer, boxLocals, p.a_2.c())
                val boxSetKeyHash = p.a_2.e()
                if (composer.inserting || composer.rememberedValue() != boxKeyHash) {
                    composer.updateRememberedValue(boxKeyHash as Any)
                    composer.apply(boxKeyHash, boxSetKeyHash)
                }
                cf.a(composer, boxModifier, p.a_2.b())

                val buttonLabelColor = m.e()
                // The subtitle button's fill comes from titleColorRef and its pressed colour from
                // subtitleColorRef, each read with get() when this body runs.
                val buttonFillColor = titleColor.get().color.value.toLong()
                val buttonPressedColor = subtitleColor.get().color.value.toLong()
                val buttonModifier = aV.a(Modifier, 0.0F, 1)

                // Reuse the remembered click handler unless the callback changed
                composer.startReplaceGroup(-1259298045)
                // This uses the same remember pattern as the title handler, keyed on
                // onSubtitleClick in its own group.
                val clickChanged = composer.changed(onSubtitleClick)
                val cachedClick = composer.rememberedValue()
                val subtitleClick: () -> Unit
                if (!clickChanged && cachedClick !== Composer.Empty) {
                    @Suppress("UNCHECKED_CAST")
                    subtitleClick = cachedClick as () -> Unit
                } else {
                    val newClick: () -> Unit = { onSubtitleClick.invoke() }
                    composer.updateRememberedValue(newClick)
                    subtitleClick = newClick
                }
                composer.endReplaceGroup()

                renderButton(
                    subtitle,
                    buttonLabelColor,
                    buttonFillColor,
                    buttonPressedColor,
                    false,
                    subtitleClick,
                    buttonModifier,
                    null,
                    0L,
                    null,
                    composer,
                    1572912,
                    912
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            // This closes the button row, so the spacer below goes into the footer after the row.
            composer.endNode()

            val spacerModifier = aV.b(Modifier, b.c.f.t.f_2.c(10.0F))
            bh.a(spacerModifier, composer, 6)

            // These three calls close the footer, content and outer nodes, in reverse order of
            // their starts. Dropping or reordering one would leave a node open.
            composer.endNode()
            composer.endNode()
            composer.endNode()
        }
    }
}
