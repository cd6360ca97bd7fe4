/*
 * Picks one of three layouts by comparing a ScaffoldAction style and emits the matching nodes. The
 * first emits a childless node whose modifier is built with the brush, then the content beside it.
 * The second emits only the content, and the third emits the same brush node followed by a column
 * node that holds the content. Any other style emits nothing. Each layout sits in its own replace
 * group, and every node goes through the same create-or-reuse sequence on the composer.
 */
package com.torvovan.timetracker.ui2
import b.c.f.*
import b.c.f.g.*
import b.c.e.*

import b.c.b.d.I
import b.c.b.d.aV
import b.c.b.d.az
import b.c.b.d.r
import b.c.b.n
import b.c.e.cf
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Brush
import b.c.f.i_2
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.AppStateHolder
import com.torvovan.timetracker.screen.ScaffoldAction
import com.torvovan.timetracker.theme2.ThemeManager
import androidx.compose.runtime.Applier

/**
 * Lays out [content] according to the screen style, drawing a full-size
 * background box with [brush] where the style asks for one.
 */
internal class ThemedScreenContent(
    private val brush: Brush,
    private val content: (Composer, Int) -> Unit
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, intValue: Int) {
        // Under mask 3 only intValue 2 may skip, and only while the composer is skipping.
        if ((intValue and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            AppStateHolder.getState().current()
            // The style is read from ScaffoldAction.classicTheme, so the branch taken depends on
            // how that value compares with the other ScaffoldAction values; the checks run in
            // order and the first equal one wins.
            val style = ScaffoldAction.classicTheme
            if (style == ScaffoldAction.fullInnerScreen) {
                // Each branch has its own group key, so switching style replaces the old branch's
                // slots instead of matching them against the new branch's calls.
                composer.startReplaceGroup(1126614495)
                val boxModifier = n.a(aV.c(Modifier, 0.0f, 1), brush, null, 0.0f, 6)
                val boxPolicy = r.a(b.c.f.b_2.a_2.a(), false)
                val keyHash = b.c.e.n.c(composer, 0)
                val locals = composer.currentCompositionLocalMap
                val materialized = i_2.a(composer, boxModifier)
                val factory = b.c.f.m.p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    b.c.e.n.a()
                }
                composer.startReusableNode()
                // The node is created only on first insertion; on later recompositions useNode
                // reuses the node already in the tree, so it is not rebuilt.
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                cf.a(composer, boxPolicy, b.c.f.m.p.a_2.d())
                cf.a(composer, locals, b.c.f.m.p.a_2.c())
                val setKeyHash = b.c.f.m.p.a_2.e()
                // The key hash is applied to the node only when the node is new or the stored hash
                // differs, so an unchanged hash costs no node update on recomposition.
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash as Any)
                    composer.apply(keyHash, setKeyHash)
                }
                cf.a(composer, materialized, b.c.f.m.p.a_2.b())
                // Nothing is composed between this node's start and end, so it has no children.
                composer.endNode()
                // The content is drawn after the background box, not inside it.
                content(composer, 0)
                composer.endReplaceGroup()
            } else if (style == ScaffoldAction.fullInnerScreenWithoutBackground) {
                composer.startReplaceGroup(1126924588)
                // This branch emits no node of its own; the content goes straight into the
                // caller's group.
                content(composer, 0)
                composer.endReplaceGroup()
            } else if (style == ScaffoldAction.classicTheme) {
                composer.startReplaceGroup(1127052184)
                val boxModifier = n.a(aV.c(Modifier, 0.0f, 1), brush, null, 0.0f, 6)
                val boxPolicy = r.a(b.c.f.b_2.a_2.a(), false)
                val keyHash = b.c.e.n.c(composer, 0)
                val locals = composer.currentCompositionLocalMap
                val materialized = i_2.a(composer, boxModifier)
                val factory = b.c.f.m.p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    b.c.e.n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(factory)
                } else {
                    composer.useNode()
                }
                cf.a(composer, boxPolicy, b.c.f.m.p.a_2.d())
                cf.a(composer, locals, b.c.f.m.p.a_2.c())
                val setKeyHash = b.c.f.m.p.a_2.e()
                if (composer.inserting || composer.rememberedValue() != keyHash) {
                    composer.updateRememberedValue(keyHash as Any)
                    composer.apply(keyHash, setKeyHash)
                }
                cf.a(composer, materialized, b.c.f.m.p.a_2.b())
                // This node is closed before the column starts, so the column is its sibling, not
                // its child.
                composer.endNode()

                // Column with the theme's horizontal padding around the content.
                val columnModifier = az.a(
                    Modifier,
                    ThemeManager.defaultDimensions.itemMarginLeftRight.value.value,
                    0.0f,
                    2
                )
                val columnPolicy = I.a(b.c.b.d.f_2.c(), b.c.f.b_2.a_2.m(), composer, 0)
                val columnKeyHash = b.c.e.n.c(composer, 0)
                val columnLocals = composer.currentCompositionLocalMap
                val columnMaterialized = i_2.a(composer, columnModifier)
                val columnFactory = b.c.f.m.p.a_2.a()
                if (composer.applier !is Applier<*>) {
                    b.c.e.n.a()
                }
                composer.startReusableNode()
                if (composer.inserting) {
                    composer.createNode(columnFactory)
                } else {
                    composer.useNode()
                }
                cf.a(composer, columnPolicy, b.c.f.m.p.a_2.d())
                cf.a(composer, columnLocals, b.c.f.m.p.a_2.c())
                val setColumnKeyHash = b.c.f.m.p.a_2.e()
                if (composer.inserting || composer.rememberedValue() != columnKeyHash) {
                    composer.updateRememberedValue(columnKeyHash as Any)
                    composer.apply(columnKeyHash, setColumnKeyHash)
                }
                cf.a(composer, columnMaterialized, b.c.f.m.p.a_2.b())
                // Called before endNode, so the content becomes children of the column, unlike in
                // the first branch.
                content(composer, 0)
                composer.endNode()
                composer.endReplaceGroup()
            } else {
                // Unmatched styles still open and close a group, so they emit nothing while the
                // group sequence stays balanced.
                composer.startReplaceGroup(1128164061)
                composer.endReplaceGroup()
            }
        }
    }
}
