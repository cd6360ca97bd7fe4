/*
 * Builds a composable lambda that lays out a caller-supplied body above a row of up to two
 * buttons. The constructor captures every input, and invoke either skips the whole group or emits
 * nested nodes in a fixed order: an outer column, the body, an inner column, a bh.a call, the
 * button row, then a second bh.a call. Each node follows the same sequence of start, create or
 * reuse, update and end, so every startReusableNode is matched by exactly one endNode. A null
 * title or subtitle removes that button, and each button's click goes through a remembered wrapper
 * around its optional callback.
 */
package com.torvovan.timetracker.ui
import b.c.b.d.a
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import b.c.b.d.I
import b.c.b.d.aP
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.bh
import b.c.b.d.r
import b.c.b.n
import b.c.e.cf
import androidx.compose.runtime.Composer
import b.c.f.g.m
import b.c.f.i_2
import b.c.f.m.p
import androidx.compose.ui.Modifier
import b.c.f.t.f_2
import com.torvovan.timetracker.theme2.AppColor
import com.torvovan.timetracker.ui.timer.renderButton
import java.util.concurrent.atomic.AtomicReference

internal class ConfirmDialogContent(
    private val hasTopSpacing: Boolean,
    private val body: (Composer, Int) -> Unit,
    private val title: String?,
    private val subtitle: String?,
    private val onTitleClick: (() -> Unit)?,
    private val titleColor: AtomicReference<AppColor>,
    private val subtitleColor: AtomicReference<AppColor>,
    private val onSubtitleClick: (() -> Unit)?
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changedInt: Int) {
        // Runs the layout unless the low two bits of changedInt are exactly 2 and the composer
        // allows skipping. For example, changedInt 6 gives 6 and 3 = 2, so a skipping composer
        // jumps to the group end, while 0 or 5 always lays out again.
        if ((changedInt and 3) != 2 || !composer.skipping) {
            // Outer column: background and optional top padding
            val backgroundModifier = n.a(Modifier, m.i(), null, 2)
            // The spacing value is computed in both cases, 20.0f when hasTopSpacing is set and
            // 0.0f otherwise, so the padding call below always runs and only its value differs.
            val topPaddingVal = if (hasTopSpacing) f_2.c(20.0f) else f_2.c(0.0f)
            val paddedModifier = b.c.b.d.az.a(backgroundModifier, topPaddingVal)
            val columnMeasurePolicy = I.a(Arrangement.Top, Alignment.Start, composer, 0)
            val currentCompositeKeyHash = b.c.e.n.c(composer, 0)
            val currentCompositionLocalMap = composer.currentCompositionLocalMap
            val columnModifier = i_2.a(composer, paddedModifier)
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            composer.startReusableNode()
            // On first composition a fresh node is created, and on recomposition the existing one
            // is reused. The cf.a updates that follow apply to whichever node is current.
            if (composer.inserting) {
                composer.createNode(p.a_2.a())
            } else {
                composer.useNode()
            }
            cf.a(composer, columnMeasurePolicy, p.a_2.d())
            cf.a(composer, currentCompositionLocalMap, p.a_2.c())
            // The key hash is stored and applied only when the node is new or the stored value
            // differs, so an unchanged hash costs a single comparison.
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash) {
                composer.updateRememberedValue(currentCompositeKeyHash as Any)
                composer.apply(currentCompositeKeyHash, p.a_2.e())
            }
            cf.a(composer, columnModifier, p.a_2.b())
            // The caller's body composes as the first child of the outer column, ahead of the
            // inner column. Passing 0 gives it no unchanged-parameter hints.
            body.invoke(composer, 0)

            // Inner column: spacer, button row, spacer
            val innerColumnBase = Modifier.fillMaxWidth()
            val innerColumnPolicy = I.a(b.c.b.d.f_2.e() as b.c.b.d.f_2.d_2, Alignment.CenterHorizontally, composer, 54)
            val currentCompositeKeyHash2 = b.c.e.n.c(composer, 0)
            val currentCompositionLocalMap2 = composer.currentCompositionLocalMap
            val innerColumnModifier = i_2.a(composer, innerColumnBase)
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(p.a_2.a())
            } else {
                composer.useNode()
            }
            cf.a(composer, innerColumnPolicy, p.a_2.d())
            cf.a(composer, currentCompositionLocalMap2, p.a_2.c())
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash2) {
                composer.updateRememberedValue(currentCompositeKeyHash2 as Any)
                composer.apply(currentCompositeKeyHash2, p.a_2.e())
            }
            cf.a(composer, innerColumnModifier, p.a_2.b())

            // The same bh.a call appears again after the row, so the row sits between two
            // identical calls inside the inner column.
            bh.a(aV.b(Modifier, f_2.c(10.0f)), composer, 6)

            // Row with the title and subtitle buttons sharing the width
            val rowMeasurePolicy = aP.a(Arrangement.Start, Alignment.Top, composer, 0)
            val currentCompositeKeyHash3 = b.c.e.n.c(composer, 0)
            val currentCompositionLocalMap3 = composer.currentCompositionLocalMap
            val rowModifier = i_2.a(composer, Modifier)
            if (composer.applier !is Applier<*>) {
                b.c.e.n.a()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(p.a_2.a())
            } else {
                composer.useNode()
            }
            cf.a(composer, rowMeasurePolicy, p.a_2.d())
            cf.a(composer, currentCompositionLocalMap3, p.a_2.c())
            if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash3) {
                composer.updateRememberedValue(currentCompositeKeyHash3 as Any)
                composer.apply(currentCompositeKeyHash3, p.a_2.e())
            }
            cf.a(composer, rowModifier, p.a_2.b())
            val rowScope = aT.a as RowScope
            // Each optional button lives in its own replace group with a fixed key. The group is
            // opened and closed outside the null check, so the slot layout stays aligned whether
            // or not the title is present.
            composer.startReplaceGroup(-604788614)
            if (title != null) {
                // The title and subtitle boxes use the identical rowScope.a call with 1.0f, so
                // when both labels are present the two boxes get the same treatment in the row.
                val titleBoxWeight = rowScope.a(Modifier, 1.0f, false, 2, null)
                val titleBoxPolicy = r.a(b.c.f.b_2.a_2.a(), false)
                val currentCompositeKeyHash4 = b.c.e.n.c(composer, 0)
                val currentCompositionLocalMap4 = composer.currentCompositionLocalMap
                val titleBoxModifier = i_2.a(composer, titleBoxWeight)
                if (composer.applier !is Applier<*>) {
                    b.c.e.n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(p.a_2.a())
                } else {
                    composer.useNode()
                }
                cf.a(composer, titleBoxPolicy, p.a_2.d())
                cf.a(composer, currentCompositionLocalMap4, p.a_2.c())
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash4) {
                    composer.updateRememberedValue(currentCompositeKeyHash4 as Any)
                    composer.apply(currentCompositeKeyHash4, p.a_2.e())
                }
                cf.a(composer, titleBoxModifier, p.a_2.b())
                val firstColor = m.b()
                val secondColor = m.e()
                val titleButtonModifier = Modifier.fillMaxWidth()
                // Remembered click handler, recreated when the callback changes
                composer.startReplaceGroup(1107428865)
                // changed compares onTitleClick with the value stored at this slot and records it.
                // A new wrapper is made on first composition, while the slot still holds
                // Composer.Empty, or when the callback differs; otherwise the stored wrapper is
                // reused, so renderButton gets the same lambda instance.
                val clickChanged = composer.changed(onTitleClick as Any?)
                val rememberedClick = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val onClick: () -> Unit = if (!clickChanged && rememberedClick !== Composer.Empty) {
                    rememberedClick as () -> Unit
                } else {
                    // The wrapper calls onTitleClick only if it is non-null, so a title without a
                    // handler renders a button whose clicks do nothing.
                    val newClick: () -> Unit = { onTitleClick?.invoke() }
                    composer.updateRememberedValue(newClick as Any)
                    newClick
                }
                composer.endReplaceGroup()
                // The title button passes fixed values from m and 0L in the places where the
                // subtitle button passes the two referenced colors.
                renderButton(
                    title, firstColor, secondColor, 0L, false, onClick, titleButtonModifier, null, 0L, null,
                    composer, 1573296, 920
                )
                // Closes the title box, which sits inside the null check because the box node is
                // only started there.
                composer.endNode()
            }
            composer.endReplaceGroup()
            composer.startReplaceGroup(-604758305)
            if (subtitle != null) {
                val subtitleBoxWeight = rowScope.a(Modifier, 1.0f, false, 2, null)
                val subtitleBoxPolicy = r.a(b.c.f.b_2.a_2.a(), false)
                val currentCompositeKeyHash5 = b.c.e.n.c(composer, 0)
                val currentCompositionLocalMap5 = composer.currentCompositionLocalMap
                val subtitleBoxModifier = i_2.a(composer, subtitleBoxWeight)
                if (composer.applier !is Applier<*>) {
                    b.c.e.n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(p.a_2.a())
                } else {
                    composer.useNode()
                }
                cf.a(composer, subtitleBoxPolicy, p.a_2.d())
                cf.a(composer, currentCompositionLocalMap5, p.a_2.c())
                if (composer.inserting || composer.rememberedValue() != currentCompositeKeyHash5) {
                    composer.updateRememberedValue(currentCompositeKeyHash5 as Any)
                    composer.apply(currentCompositeKeyHash5, p.a_2.e())
                }
                cf.a(composer, subtitleBoxModifier, p.a_2.b())
                val baseColor = m.e()
                // Both references are read with get when this block composes. An AtomicReference
                // is not observed by Compose, so a later set shows only once this block composes
                // again for another reason.
                val titleColorValue = titleColor.get().color.value.toLong()
                val subtitleColorValue = subtitleColor.get().color.value.toLong()
                val subtitleButtonModifier = Modifier.fillMaxWidth()
                // Remembered click handler, recreated when the callback changes
                composer.startReplaceGroup(1107463297)
                val clickChanged2 = composer.changed(onSubtitleClick as Any?)
                val rememberedClick2 = composer.rememberedValue()
                @Suppress("UNCHECKED_CAST")
                val onClick2: () -> Unit = if (!clickChanged2 && rememberedClick2 !== Composer.Empty) {
                    rememberedClick2 as () -> Unit
                } else {
                    // This is the same null-tolerant wrapper as the title's, but it is remembered
                    // in its own group under a different key.
                    val newClick: () -> Unit = { onSubtitleClick?.invoke() }
                    composer.updateRememberedValue(newClick as Any)
                    newClick
                }
                composer.endReplaceGroup()
                renderButton(
                    subtitle, baseColor, titleColorValue, subtitleColorValue, false, onClick2, subtitleButtonModifier,
                    null, 0L, null, composer, 1572912, 912
                )
                composer.endNode()
            }
            composer.endReplaceGroup()
            // Closes the row. The second bh.a call is then emitted inside the inner column, the
            // next endNode closes that column, and the last one closes the outer column.
            composer.endNode()
            bh.a(aV.b(Modifier, f_2.c(10.0f)), composer, 6)
            composer.endNode()
            composer.endNode()
        } else {
            // Skipping keeps the nodes emitted earlier, including the body's output, without
            // invoking body.
            composer.skipToGroupEnd()
        }
    }
}
