/*
 * Emits one layout node and composes an AnimatedPanel inside it. Its expanded flag is read from
 * expandedState, and its content is content wrapped in FlowEmitWrapper together with scope and
 * onDismissFlow. The class stands in for a composable lambda that takes a Composer and change
 * flags.
 */
package com.torvovan.timetracker.ui.tracker
import b.c.f.*
import b.c.e.*

import b.c.b.d.aV
import b.c.b.d.r
import b.c.e.aB
import b.c.e.cf
import b.c.e.d.v
import androidx.compose.runtime.Applier
import b.c.e.n
import b.c.f.b_2
import b.c.f.i_2
import b.c.f.m.p
import androidx.compose.ui.Modifier
import com.torvovan.timetracker.ui.AnimatedPanel
import com.torvovan.timetracker.ui.DismissController
import com.torvovan.timetracker.ui.FlowEmitWrapper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import androidx.compose.runtime.Composer

internal class AnimatedPanelBox(
    private val padding: b_2,
    private val expandedState: androidx.compose.runtime.MutableState<*>,
    private val content: (DismissController, Composer, Int) -> Unit,
    private val scope: CoroutineScope,
    private val onDismissFlow: MutableSharedFlow<Unit>
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Skipping happens only when the low two bits of changed equal 2 and the composer allows
        // it. For example, changed = 2 can skip, while 0, 1 or 3 always re-emit the node.
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = aV.c(Modifier, 0.0f, 1)
            val measurePolicy = r.a(padding, false)
            val compositeKeyHash = n.c(composer, 0)
            val localMap = composer.currentCompositionLocalMap
            val materializedModifier = i_2.a(composer, modifier)
            val nodeFactory = p.a_2.a()
            if (composer.applier !is Applier<*>) {
                n.a()
            }
            // Emit the layout node: create it when inserting, otherwise reuse the existing one
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            // Node properties are set in a fixed order: the value built from padding, then the
            // composition locals, then the key hash, then the materialized modifier.
            cf.a(composer, measurePolicy, p.a_2.d())
            cf.a(composer, localMap, p.a_2.c())
            val setCompositeKeyHash = p.a_2.e()
            // The key hash is written only on insertion or when it differs from the remembered
            // one. A remembered 7 and a new 7 skips the apply, while a new 9 stores 9 and applies
            // it.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash)
                composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            cf.a(composer, materializedModifier, p.a_2.b())
            // expandedState must hold a Boolean, or this cast fails during composition.
            AnimatedPanel(
                expandedState.b() as Boolean,
                v.a(
                    2081766999,
                    true,
                    FlowEmitWrapper(
                        content = content,
                        scope = scope,
                        events = onDismissFlow
                    ),
                    composer,
                    54
                ),
                composer,
                48
            )
            // This closes the node opened by startReusableNode, so whatever AnimatedPanel emits
            // becomes its child.
            composer.endNode()
        }
    }
}
