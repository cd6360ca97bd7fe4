/*
 * Builds a card section as a column of up to four parts: an optional clickable title, an optional
 * header slot, a themed card whose content sits in a padded box and an inner column, and an
 * optional trailing spacer. CardSection merges the caller's `changed` and `defaults` bitmasks into
 * `dirty`, skips the body when no parameter reports a change, and otherwise fills in defaults and
 * emits the layout nodes. It keeps state in the composer: the remembered title click handler,
 * remembered key hashes per node, and fixed-key replace groups. It ends by registering a restart
 * lambda that reruns it with the resolved arguments.
 */
package com.torvovan.timetracker.ui
import b.c.e.d.rememberComposableLambda
import b.c.f.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.runtime.Applier
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import b.c.b.aP
import b.c.b.d.columnMeasurePolicy
import b.c.b.d.aV
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.e.updateChangedFlags
import b.c.e.Updater
import b.c.e.currentCompositeKeyHash
import b.c.f.b_2
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import b.c.f.t.f_2
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.TimeEntryCard

/**
 * Each parameter has its own three-bit slot in `changed`, and `defaults` has one bit per parameter
 * in declaration order (title is 1, onClick 2, up to content 0x200); a set defaults bit means the
 * caller left that argument out.
 */
public fun CardSection(
   title: String?,
   onClick: Function0<Unit>?,
   enabled: Boolean,
   modifier: Modifier?,
   verticalPadding: Float,
   horizontalPadding: Float,
   contentAlignment: b_2?,
   fillWidth: Boolean,
   header: Function2<Composer, Int, Unit>?,
   content: Function2<Composer, Int, Unit>,
   parentComposer: Composer,
   changed: Int,
   defaults: Int
) {
   // These are reassignable copies so defaults can be written into them and the resolved values
   // captured for the restart lambda at the end.
   var title = title
   var onClick = onClick
   var enabled = enabled
   var modifier = modifier
   var verticalPadding = verticalPadding
   var horizontalPadding = horizontalPadding
   var contentAlignment = contentAlignment
   var fillWidth = fillWidth
   var header = header
   // The restart group must be closed by endRestartGroup below on both the skip and the compose
   // paths.
   val composer = parentComposer.startRestartGroup(1498970401)
   // Bit 0 is the force flag; slot i occupies bits 3i+1 to 3i+3, where 2 means unchanged, 4
   // changed and 6 defaulted.
   var dirty = changed
   // A defaulted title gets slot value 6; otherwise, when the caller gave no verdict (slot 0), the
   // composer compares it with the stored value, giving 4 if changed or 2 if not. The nine blocks
   // below repeat this for each later slot.
   if ((defaults and 1) != 0) {
      dirty = dirty or 6
   } else if ((changed and 6) == 0) {
      dirty = dirty or (if (composer.changed(title)) 4 else 2)
   }
   if ((defaults and 2) != 0) {
      dirty = dirty or 48
   } else if ((changed and 0x30) == 0) {
      dirty = dirty or (if (composer.changedInstance(onClick)) 32 else 16)
   }
   if ((defaults and 4) != 0) {
      dirty = dirty or 384
   } else if ((changed and 0x180) == 0) {
      dirty = dirty or (if (composer.changed(enabled)) 256 else 128)
   }
   if ((defaults and 8) != 0) {
      dirty = dirty or 3072
   } else if ((changed and 0xc00) == 0) {
      dirty = dirty or (if (composer.changed(modifier)) 2048 else 1024)
   }
   if ((defaults and 0x10) != 0) {
      dirty = dirty or 24576
   } else if ((changed and 0x6000) == 0) {
      dirty = dirty or (if (composer.changed(verticalPadding)) 16384 else 8192)
   }
   if ((defaults and 0x20) != 0) {
      dirty = dirty or 196608
   } else if ((changed and 0x30000) == 0) {
      dirty = dirty or (if (composer.changed(horizontalPadding)) 131072 else 65536)
   }
   if ((defaults and 0x40) != 0) {
      dirty = dirty or 1572864
   } else if ((changed and 0x180000) == 0) {
      dirty = dirty or (if (composer.changed(contentAlignment)) 1048576 else 524288)
   }
   if ((defaults and 0x80) != 0) {
      dirty = dirty or 12582912
   } else if ((changed and 0xc00000) == 0) {
      dirty = dirty or (if (composer.changed(fillWidth)) 8388608 else 4194304)
   }
   if ((defaults and 0x100) != 0) {
      dirty = dirty or 100663296
   } else if ((changed and 0x6000000) == 0) {
      dirty = dirty or (if (composer.changedInstance(header)) 67108864 else 33554432)
   }
   if ((defaults and 0x200) != 0) {
      dirty = dirty or 805306368
   } else if ((changed and 0x30000000) == 0) {
      dirty = dirty or (if (composer.changedInstance(content)) 536870912 else 268435456)
   }
   // Nothing changed and the composer allows skipping
   if ((dirty and 0x12492493) == 306783378 && composer.skipping) {
      composer.skipToGroupEnd()
   } else {
      // Defaults are resolved only on the compose path, so a skipped pass never reads these
      // values.
      if ((defaults and 1) != 0) {
         title = null
      }
      if ((defaults and 2) != 0) {
         onClick = null
      }
      if ((defaults and 4) != 0) {
         enabled = true
      }
      if ((defaults and 8) != 0) {
         modifier = Modifier
      }
      if ((defaults and 0x10) != 0) {
         verticalPadding = f_2.c(15.0F)
      }
      if ((defaults and 0x20) != 0) {
         horizontalPadding = f_2.c(20.0F)
      }
      if ((defaults and 0x40) != 0) {
         contentAlignment = b_2.a_2.a()
      }
      if ((defaults and 0x80) != 0) {
         fillWidth = false
      }
      if ((defaults and 0x100) != 0) {
         header = null
      }
      val paddedModifier = b.c.b.d.az.a(Modifier, f_2.c(3.0F))
      // With fillWidth false the padded modifier is used as is. With it true, aV.a is applied to
      // it as well, and the column centres its children instead of aligning them at the start.
      val actualModifier = if (fillWidth) aV.a(paddedModifier, 0.0F, 1) else paddedModifier
      val columnAlignment = if (fillWidth) Alignment.CenterHorizontally else Alignment.Start
      val columnPolicy = columnMeasurePolicy(Arrangement.Top, columnAlignment, composer, 0)
      val keyHash = currentCompositeKeyHash(composer, 0)
      val locals = composer.currentCompositionLocalMap
      val materialized = materializeModifier(composer, actualModifier)
      val factory = ComposeUiNode.Companion.getConstructor()
      // Node emission needs an Applier; the check runs before startReusableNode so no node is left
      // half opened.
      if (composer.applier !is Applier<*>) {
         invalidApplier()
      }
      composer.startReusableNode()
      // A new node is created only during insertion; on recomposition the existing node is reused
      // and only changed properties are pushed by the Updater calls.
      if (composer.inserting) {
         composer.createNode(factory)
      } else {
         composer.useNode()
      }
      Updater.set(composer, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
      Updater.set(composer, locals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
      val setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
      // The key hash is stored in the slot table and re-applied only when it differs, which avoids
      // rewriting the node on every pass.
      if (composer.inserting || composer.rememberedValue() != keyHash) {
         composer.updateRememberedValue(keyHash as Any)
         composer.apply(keyHash, setKeyHash)
      }
      Updater.set(composer, materialized, ComposeUiNode.Companion.getSetModifier())
      // Fixed-key replace groups around each optional part keep slot positions stable whether or
      // not title or header is present.
      composer.startReplaceGroup(1785103695)
      if (title != null) {
         val titleStyle = DialogStyle.h2
         val titleBase = b.c.b.d.az.a(Modifier, 0.0F, 0.0F, 0.0F, f_2.c(5.0F), 7)
         val titleModifier = if (fillWidth) aV.a(titleBase, null as b_2.b_3?, false, 3) else titleBase
         composer.startReplaceGroup(1785119140)
         // The click handler is remembered until onClick changes
         val clickChanged = (dirty and 0x70) == 32
         val cached = composer.rememberedValue()
         val remembered: Any?
         if (!clickChanged && cached !== Composer.Empty) {
            remembered = cached
         } else {
            val clickTarget = onClick
            // Wrapping onClick lets a null onClick produce a handler that does nothing, so
            // bindOnClick always receives a non-null function.
            val handler: Function0<Unit> = { clickTarget?.invoke() }
            composer.updateRememberedValue(handler)
            remembered = handler
         }
         @Suppress("UNCHECKED_CAST")
         val onTitleClick = remembered as Function0<Unit>
         composer.endReplaceGroup()
         // Title's own slot bits (0xe and dirty) are passed down, so TimeEntryCard can skip when
         // the title is unchanged.
         TimeEntryCard(title, titleModifier.bindOnClick(onTitleClick), titleStyle, false, null, false, false, false, false, null, null, false, null, composer, 0x180180 or (0xe and dirty), 0, 8120)
      }
      composer.endReplaceGroup()
      composer.startReplaceGroup(1785124716)
      if (header != null) {
         // Shifting right by 24 moves header's slot (bits 25 to 27) into bits 1 to 3. Example: a
         // changed header slot of 67108864 (0x4000000) becomes 4.
         header.invoke(composer, 0xe and (dirty shr 24))
      }
      composer.endReplaceGroup()
      val elevation = b.c.d.u.a(f_2.c(3.0F), 0.0F, 0.0F, 0.0F, 0.0F, 0.0F, composer, 6, 62)
      val cardBase = aP.a(modifier, false, null, 2)
      // Both branches start from cardBase; fillWidth only chooses which aV.a call shapes the card.
      val cardModifier = if (fillWidth) aV.a(cardBase, null as b_2.b_3?, false, 3) else aV.a(cardBase, 0.0F, 1)
      val cardColors = b.c.d.u.a.c(composer, b.c.d.u.b_4)
      val cardVertical = verticalPadding
      val cardHorizontal = horizontalPadding
      val cardAlignment = contentAlignment
      val cardFillWidth = fillWidth
      // These values are captured once per pass, so the card body reads the resolved padding,
      // alignment and fillWidth, even when it is recomposed on its own.
      val cardBody = { scope: ColumnScope, bodyComposer: Composer, bodyChanged: Int ->
         if ((bodyChanged and 0x11) == 16 && bodyComposer.skipping) {
            bodyComposer.skipToGroupEnd()
         } else {
            // The box applies cardHorizontal and cardVertical, and the inner column inside it
            // hosts the caller's content.
            val boxBase = b.c.b.d.az.a(Modifier, cardHorizontal, cardVertical)
            val boxModifier = if (cardFillWidth) aV.a(boxBase, null as b_2.b_3?, false, 3) else aV.a(boxBase, 0.0F, 1)
            val boxPolicy = maybeCachedBoxMeasurePolicy(cardAlignment, false)
            val boxKeyHash = currentCompositeKeyHash(bodyComposer, 0)
            val boxLocals = bodyComposer.currentCompositionLocalMap
            val boxMaterialized = materializeModifier(bodyComposer, boxModifier)
            val boxFactory = ComposeUiNode.Companion.getConstructor()
            if (bodyComposer.applier !is Applier<*>) {
               invalidApplier()
            }
            bodyComposer.startReusableNode()
            if (bodyComposer.inserting) {
               bodyComposer.createNode(boxFactory)
            } else {
               bodyComposer.useNode()
            }
            Updater.set(bodyComposer, boxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(bodyComposer, boxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setBoxKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (bodyComposer.inserting || bodyComposer.rememberedValue() != boxKeyHash) {
               bodyComposer.updateRememberedValue(boxKeyHash as Any)
               bodyComposer.apply(boxKeyHash, setBoxKeyHash)
            }
            Updater.set(bodyComposer, boxMaterialized, ComposeUiNode.Companion.getSetModifier())
            val innerModifier = Modifier
            val innerPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, bodyComposer, 0)
            val innerKeyHash = currentCompositeKeyHash(bodyComposer, 0)
            val innerLocals = bodyComposer.currentCompositionLocalMap
            val innerMaterialized = materializeModifier(bodyComposer, innerModifier)
            val innerFactory = ComposeUiNode.Companion.getConstructor()
            if (bodyComposer.applier !is Applier<*>) {
               invalidApplier()
            }
            bodyComposer.startReusableNode()
            if (bodyComposer.inserting) {
               bodyComposer.createNode(innerFactory)
            } else {
               bodyComposer.useNode()
            }
            Updater.set(bodyComposer, innerPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(bodyComposer, innerLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setInnerKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (bodyComposer.inserting || bodyComposer.rememberedValue() != innerKeyHash) {
               bodyComposer.updateRememberedValue(innerKeyHash as Any)
               bodyComposer.apply(innerKeyHash, setInnerKeyHash)
            }
            Updater.set(bodyComposer, innerMaterialized, ComposeUiNode.Companion.getSetModifier())
            // Content receives 0 as its changed flags, so it decides by itself whether to skip.
            content.invoke(bodyComposer, 0)
            // The two endNode calls close the inner column first and then the box, matching the
            // two startReusableNode calls above in reverse order.
            bodyComposer.endNode()
            bodyComposer.endNode()
         }
      }
      @Suppress("UNCHECKED_CAST")
      b.c.d.w.a(cardModifier, null, b.c.d.t.a(cardColors, ThemeManager.defaultColors.cardBackground.color.value.toLong(), 0L, 0L, 0L, 14), elevation, rememberComposableLambda(2052858256, true, cardBody, composer, 54) as Function3<ColumnScope, Composer, Int, Unit>, composer, 24576, 2)
      composer.startReplaceGroup(1785166214)
      // Enabled only decides whether a paragraph spacer follows the card; it plays no part in the
      // click handling.
      if (enabled) {
         StyleSpacer(SpacingStyle.paragraph, composer, 6, 0)
      }
      composer.endReplaceGroup()
      // This closes the outer column opened by startReusableNode before the title.
      composer.endNode()
   }
   // A null scope means nothing read during this pass can invalidate it, so no restart is
   // registered.
   val scope = composer.endRestartGroup()
   if (scope != null) {
      val finalTitle = title
      val finalOnClick = onClick
      val finalEnabled = enabled
      val finalModifier = modifier
      val finalVerticalPadding = verticalPadding
      val finalHorizontalPadding = horizontalPadding
      val finalContentAlignment = contentAlignment
      val finalFillWidth = fillWidth
      val finalHeader = header
      // Recomposition restarts this function with the same arguments
      scope.updateScope { nextComposer, _ ->
         CardSection(finalTitle, finalOnClick, finalEnabled, finalModifier, finalVerticalPadding, finalHorizontalPadding, finalContentAlignment, finalFillWidth, finalHeader, content, nextComposer, updateChangedFlags(changed or 1), defaults)
         Unit
      }
      return
   }
}
