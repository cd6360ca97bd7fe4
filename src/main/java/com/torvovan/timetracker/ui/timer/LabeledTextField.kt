/*
 * Builds a themed text-entry block in Compose: an optional label on top, a row with an optional
 * leading icon or side label, then either a password field with a show/hide toggle or a plain
 * editable field, optional trailing content, a small spacer and an optional divider. One
 * composable does the work. It resolves omitted parameters from the defaults bitmask, tracks
 * parameter changes in two dirty masks to decide whether it can skip, and emits each nested layout
 * node by hand. Two remembered objects are shared across the tree: a focus flag that drives the
 * label and icon colors through labelColor, and a FocusRequester that the label clicks use to move
 * focus into the field. Node start and end calls must stay balanced and in order, and a restart
 * re-enters the function with the already-resolved values.
 */
package com.torvovan.timetracker.ui.timer
import b.c.b.d.Box
import b.c.b.d.maybeCachedBoxMeasurePolicy
import b.c.b.d.a
import b.c.f.*
import b.c.f.e.*
import b.c.f.g.*
import b.c.f.s.*
import b.c.f.s.b.*
import b.c.f.s.c.*
import b.c.f.t.*
import b.c.e.*

import compose.icons.fontawesomeicons.solid.EyeSlash
import compose.icons.fontawesomeicons.solid.Eye
import compose.icons.fontawesomeicons.Solid
import compose.icons.FontAwesomeIcons
import androidx.compose.ui.text.TextStyle
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.mutableStateOf
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.text.input.TextFieldState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Applier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.runtime.Composer
import b.c.b.O
import b.c.b.d.columnMeasurePolicy
import b.c.b.d.rowMeasurePolicy
import androidx.compose.foundation.layout.RowScope
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.Spacer
import b.c.c.bj
import b.c.e.Updater
import b.c.f.b_2
import androidx.compose.ui.focus.FocusRequester
import b.c.f.e.P
import androidx.compose.ui.focus.FocusState
import b.c.f.e.d_2
import b.c.f.g.m
import b.c.f.materializeModifier
import b.c.f.m.ComposeUiNode
import androidx.compose.ui.Modifier
import b.c.f.s.bb
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * Composes the whole block in one restart group. changed and changed1 carry per-parameter change
 * bits from the caller, three bits per parameter starting above bit 0. Each set bit in defaults
 * marks an omitted parameter whose default is filled in below. Bit 0 of changed is the force bit,
 * which the restart lambda at the bottom sets.
 */
fun LabeledTextField(
    textFieldState: MutableState<TextFieldState>,
    labelOnTop: Boolean,
    label: String?,
    icon: ImageVector?,
    isPassword: Boolean,
    modifier: Modifier?,
    labelModifier: Modifier?,
    labelFontWeight: FontWeight?,
    multiLine: Boolean,
    keyboardType: Int,
    textAlign: Int,
    fontSize: Long,
    showDivider: Boolean,
    maxLength: Int?,
    enabled: Boolean,
    readOnly: Boolean,
    placeholder: String?,
    trailingContent: Function2<Composer, Int, Unit>?,
    composer: Composer,
    changed: Int,
    changed1: Int,
    defaults: Int,
) {
    // Parameters are copied into vars because the defaults block reassigns them, and the restart
    // lambda must capture the resolved values rather than the raw arguments.
    var labelOnTop = labelOnTop
    var label = label
    var icon = icon
    var isPassword = isPassword
    var modifier = modifier
    var labelModifier = labelModifier
    var labelFontWeight = labelFontWeight
    var multiLine = multiLine
    var keyboardType = keyboardType
    var textAlign = textAlign
    var fontSize = fontSize
    var showDivider = showDivider
    var maxLength = maxLength
    var enabled = enabled
    var readOnly = readOnly
    var placeholder = placeholder
    var trailingContent = trailingContent
    // Opens the restart group that endRestartGroup closes at the end of the function. Whether the
    // body is skipped or run, that pairing must hold.
    val comp = composer.startRestartGroup(485203287)
    var dirty = changed
    var dirty1 = changed1
    // Each parameter owns a three-bit slot in dirty: textFieldState uses mask 6, labelOnTop 0x30,
    // label 0x180, and so on. A defaulted parameter gets its whole slot filled. Otherwise, if the
    // caller left the slot blank, the composer is asked; for labelOnTop the slot gets 32 if the
    // value changed and 16 if not.
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or if (comp.changed(textFieldState)) 4 else 2
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or if (comp.changed(labelOnTop)) 32 else 16
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or if (comp.changed(label)) 256 else 128
    }
    if ((defaults and 8) != 0) {
        dirty = dirty or 3072
    } else if ((changed and 0xc00) == 0) {
        dirty = dirty or if (comp.changed(icon)) 2048 else 1024
    }
    if ((defaults and 0x10) != 0) {
        dirty = dirty or 24576
    } else if ((changed and 0x6000) == 0) {
        dirty = dirty or if (comp.changed(isPassword)) 16384 else 8192
    }
    if ((defaults and 0x20) != 0) {
        dirty = dirty or 196608
    } else if ((changed and 0x30000) == 0) {
        dirty = dirty or if (comp.changed(modifier)) 131072 else 65536
    }
    if ((defaults and 0x40) != 0) {
        dirty = dirty or 1572864
    } else if ((changed and 0x180000) == 0) {
        dirty = dirty or if (comp.changed(labelModifier)) 1048576 else 524288
    }
    if ((defaults and 0x80) != 0) {
        dirty = dirty or 12582912
    } else if ((changed and 0xc00000) == 0) {
        dirty = dirty or if (comp.changed(labelFontWeight)) 8388608 else 4194304
    }
    if ((defaults and 0x100) != 0) {
        dirty = dirty or 100663296
    } else if ((changed and 0x6000000) == 0) {
        dirty = dirty or if (comp.changed(multiLine)) 67108864 else 33554432
    }
    if ((defaults and 0x200) != 0) {
        dirty = dirty or 805306368
    } else if ((changed and 0x30000000) == 0) {
        dirty = dirty or if (comp.changed(keyboardType)) 536870912 else 268435456
    }
    // changed1 holds the next eight parameters in the same layout. textAlign is handled
    // differently: when defaulted it is marked 2 instead of filling its slot, and that slot is
    // cleared again after the default is assigned.
    if ((changed1 and 6) == 0) {
        dirty1 = dirty1 or if ((defaults and 0x400) == 0 && comp.changed(textAlign)) 4 else 2
    }
    if ((defaults and 0x800) != 0) {
        dirty1 = dirty1 or 48
    } else if ((changed1 and 0x30) == 0) {
        dirty1 = dirty1 or if (comp.changed(fontSize)) 32 else 16
    }
    if ((defaults and 0x1000) != 0) {
        dirty1 = dirty1 or 384
    } else if ((changed1 and 0x180) == 0) {
        dirty1 = dirty1 or if (comp.changed(showDivider)) 256 else 128
    }
    if ((defaults and 0x2000) != 0) {
        dirty1 = dirty1 or 3072
    } else if ((changed1 and 0xc00) == 0) {
        dirty1 = dirty1 or if (comp.changed(maxLength)) 2048 else 1024
    }
    if ((defaults and 0x4000) != 0) {
        dirty1 = dirty1 or 24576
    } else if ((changed1 and 0x6000) == 0) {
        dirty1 = dirty1 or if (comp.changed(enabled)) 16384 else 8192
    }
    if ((defaults and 0x8000) != 0) {
        dirty1 = dirty1 or 196608
    } else if ((changed1 and 0x30000) == 0) {
        dirty1 = dirty1 or if (comp.changed(readOnly)) 131072 else 65536
    }
    if ((defaults and 0x10000) != 0) {
        dirty1 = dirty1 or 1572864
    } else if ((changed1 and 0x180000) == 0) {
        dirty1 = dirty1 or if (comp.changed(placeholder)) 1048576 else 524288
    }
    if ((defaults and 0x20000) != 0) {
        dirty1 = dirty1 or 12582912
    } else if ((changed1 and 0xc00000) == 0) {
        // The trailing lambda is compared by instance, so passing a new lambda object counts as a
        // change and stops the call from skipping.
        dirty1 = dirty1 or if (comp.changedInstance(trailingContent)) 8388608 else 4194304
    }
    // The body is skipped only if the force bit is clear, every slot has its low bit set, and the
    // composer allows skipping. Unchanged slots read 2, 16, 128… and defaulted slots read 6, 48,
    // 384…, and both keep that bit. A changed slot reads 4, 32, 256…, which lacks it. Example: if
    // only labelOnTop changed, its slot holds 32, bit 16 is missing, the masked value no longer
    // equals 306783378, and the body runs.
    if ((dirty and 0x12492493) == 306783378 && (dirty1 and 0x492493) == 4793490 && comp.skipping) {
        comp.skipToGroupEnd()
    } else {
        // Defaults are resolved inside their own group so that a forced restart can skip the group
        // and keep the values it was given.
        comp.startDefaults()
        // On a restart from the lambda below, bit 0 is set. If the composer still holds the
        // defaults as valid, the previously resolved arguments are used as passed, but textAlign's
        // dirty slot is still cleared when it was defaulted, as on the assigning path.
        if ((changed and 1) != 0 && !comp.defaultsInvalid) {
            comp.skipToGroupEnd()
            if ((defaults and 0x400) != 0) {
                dirty1 = dirty1 and 0xe.inv()
            }
        } else {
            // Fills in each omitted parameter: no top label, no label text, no icon, a plain
            // field, a bare Modifier for both modifiers, normal label weight, a single line, a
            // divider shown, enabled and editable, no length limit and no trailing content.
            if ((defaults and 2) != 0) {
                labelOnTop = false
            }
            if ((defaults and 4) != 0) {
                label = null
            }
            if ((defaults and 8) != 0) {
                icon = null
            }
            if ((defaults and 0x10) != 0) {
                isPassword = false
            }
            if ((defaults and 0x20) != 0) {
                modifier = Modifier
            }
            if ((defaults and 0x40) != 0) {
                labelModifier = Modifier
            }
            if ((defaults and 0x80) != 0) {
                labelFontWeight = FontWeight.Normal
            }
            if ((defaults and 0x100) != 0) {
                multiLine = false
            }
            if ((defaults and 0x200) != 0) {
                keyboardType = b.c.f.s.c.t.c()
            }
            if ((defaults and 0x400) != 0) {
                textAlign = b.c.f.s.f.h.b()
                dirty1 = dirty1 and 0xe.inv()
            }
            if ((defaults and 0x800) != 0) {
                fontSize = b.c.f.t.t.a(20)
            }
            if ((defaults and 0x1000) != 0) {
                showDivider = true
            }
            if ((defaults and 0x2000) != 0) {
                maxLength = null
            }
            if ((defaults and 0x4000) != 0) {
                enabled = true
            }
            if ((defaults and 0x8000) != 0) {
                readOnly = false
            }
            if ((defaults and 0x10000) != 0) {
                placeholder = ""
            }
            if ((defaults and 0x20000) != 0) {
                trailingContent = null
            }
        }
        comp.endDefaults()

        // Whether the text field currently has focus
        comp.startReplaceGroup(1768702892)
        // Remembered per call site, so the focus flag survives recomposition. It starts false;
        // both field branches write it through setFocused, and the label and icon colors are
        // derived from it.
        val rememberedFocus = comp.rememberedValue()
        val focusedState: MutableState<Boolean>
        if (rememberedFocus == Composer.Empty) {
            val created: MutableState<Boolean> = mutableStateOf(false)
            comp.updateRememberedValue(created)
            focusedState = created
        } else {
            focusedState = rememberedFocus as MutableState<Boolean>
        }
        comp.endReplaceGroup()

        comp.startReplaceGroup(1768731047)
        // The one requester is attached to whichever field branch is composed and is the target of
        // both label click handlers. Remembering it keeps every handler pointing at the same
        // instance.
        val rememberedRequester = comp.rememberedValue()
        val focusRequester: FocusRequester
        if (rememberedRequester == Composer.Empty) {
            val created = FocusRequester()
            comp.updateRememberedValue(created)
            focusRequester = created
        } else {
            focusRequester = rememberedRequester as FocusRequester
        }
        comp.endReplaceGroup()

        // Outer column
        val columnFlags = 0xe and (dirty shr 15)
        val columnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, (0xe and (columnFlags shr 3)) or (0x70 and (columnFlags shr 3)))
        val columnHash = currentCompositeKeyHash(comp, 0)
        val columnLocals = comp.currentCompositionLocalMap
        val columnModifier = materializeModifier(comp, modifier)
        val columnFactory = ComposeUiNode.Companion.getConstructor()
        if (comp.applier !is Applier<*>) {
            invalidApplier()
        }
        // Standard node emission, repeated for every row, column and box below. On insert a node
        // is created, otherwise the existing one is reused. Then the measure policy, composition
        // locals, composite key hash and materialized modifier are pushed into it. The hash is
        // written only on insert or when it differs from the remembered one. Each such start needs
        // a matching endNode, closed in reverse order.
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(columnFactory)
        } else {
            comp.useNode()
        }
        Updater.set(comp, columnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(comp, columnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (comp.inserting || comp.rememberedValue() != columnHash) {
            comp.updateRememberedValue(columnHash as Any)
            comp.apply(columnHash, setColumnHash)
        }
        Updater.set(comp, columnModifier, ComposeUiNode.Companion.getSetModifier())

        comp.startReplaceGroup(-1795415908)
        // The top label appears only when labelOnTop is true and a label exists. It is built from
        // a bare Modifier with no font weight, so labelModifier and labelFontWeight affect only
        // the side label.
        if (labelOnTop && label != null) {
            val topLabelColor = labelColor(isFocused(focusedState))
            val topLabelModifier = Modifier
            comp.startReplaceGroup(-1795409546)
            // Remembered without keys. That holds up because the lambda captures only
            // focusRequester, which is itself remembered, so a click on the label always targets
            // this field.
            val rememberedTopClick = comp.rememberedValue()
            val onTopLabelClick: Function0<Unit>
            if (rememberedTopClick == Composer.Empty) {
                val created: Function0<Unit> = { focusRequester.requestFocus() }
                comp.updateRememberedValue(created)
                onTopLabelClick = created
            } else {
                onTopLabelClick = rememberedTopClick as Function0<Unit>
            }
            comp.endReplaceGroup()
            // textField gets the label text, the click modifier and the focus-dependent color. The
            // label's change bits are moved from its slot (bits 7-9) down to the first slot by
            // shifting dirty right by 6 and masking with 0xe.
            textField(label, topLabelModifier.bindOnClick(onTopLabelClick), topLabelColor, 0L, null, null, null, 0L, null, null, 0L,
                0, false, 0, 0, null, null, false, false, false, comp, 0xe and (dirty shr 6), 0, 1048568)
        }
        comp.endReplaceGroup()

        // Row with the leading icon or label and the field
        val headerRowAlignment = Alignment.CenterVertically
        val headerRowModifierBase = Modifier
        val headerRowPolicy = rowMeasurePolicy(Arrangement.Start, headerRowAlignment, comp, 48)
        val headerRowHash = currentCompositeKeyHash(comp, 0)
        val headerRowLocals = comp.currentCompositionLocalMap
        val headerRowModifier = materializeModifier(comp, headerRowModifierBase)
        val headerRowFactory = ComposeUiNode.Companion.getConstructor()
        if (comp.applier !is Applier<*>) {
            invalidApplier()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(headerRowFactory)
        } else {
            comp.useNode()
        }
        Updater.set(comp, headerRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(comp, headerRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setHeaderRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (comp.inserting || comp.rememberedValue() != headerRowHash) {
            comp.updateRememberedValue(headerRowHash as Any)
            comp.apply(headerRowHash, setHeaderRowHash)
        }
        Updater.set(comp, headerRowModifier, ComposeUiNode.Companion.getSetModifier())
        val headerRowScope: RowScope = aT.a
        var leadingShown = false
        // An icon takes precedence over a side label: when icon is non-null, a label with
        // labelOnTop false is not drawn at all. Either case sets leadingShown, which decides
        // whether the spacer that follows is composed.
        if (icon != null) {
            comp.startReplaceGroup(1115325676)
            val iconColor = labelColor(isFocused(focusedState))
            // The icon is passed with an empty description and the same focus-dependent color as
            // the labels. Its change bits come from the icon slot, shifted right by 9.
            bj.a(icon, "", aV.c(Modifier, b.c.f.t.f_2.c(20.0f)), iconColor, comp, 0x1b0 or (0xe and (dirty shr 9)), 0)
            leadingShown = true
        } else {
            comp.startReplaceGroup(1115606722)
            if (!labelOnTop && label != null) {
                val sideLabelColor = labelColor(isFocused(focusedState))
                val sideLabelModifier = labelModifier
                comp.startReplaceGroup(-1626570779)
                val rememberedSideClick = comp.rememberedValue()
                val onSideLabelClick: Function0<Unit>
                if (rememberedSideClick == Composer.Empty) {
                    val created: Function0<Unit> = { focusRequester.requestFocus() }
                    comp.updateRememberedValue(created)
                    onSideLabelClick = created
                } else {
                    onSideLabelClick = rememberedSideClick as Function0<Unit>
                }
                comp.endReplaceGroup()
                // labelModifier is dereferenced with !!, so it must be non-null here. It is
                // non-null when defaulted, but an explicit null with its default bit clear would
                // throw. labelFontWeight's slot is shifted down by 6 into the callee's sixth slot
                // (mask 0x70000).
                textField(label, sideLabelModifier!!.bindOnClick(onSideLabelClick), sideLabelColor, 0L, null, labelFontWeight, null, 0L, null, null, 0L,
                    0, false, 0, 0, null, null, false, false, false, comp, (0xe and (dirty shr 6)) or (0x70000 and (dirty shr 6)), 0,
                    1048536)
                leadingShown = true
            }
        }
        comp.endReplaceGroup()
        comp.startReplaceGroup(-1626564520)
        // The spacer is composed only after a leading icon or side label, so a field with neither
        // starts at the row's start.
        if (leadingShown) {
            Spacer(aV.a(Modifier, b.c.f.t.f_2.c(20.0f)), comp, 6)
        }
        comp.endReplaceGroup()

        // Column holding the field, the trailing content and the divider
        val contentColumnModifierBase = headerRowScope.a(Modifier, 1.0f, false, 2, null)
        val contentColumnPolicy = columnMeasurePolicy(Arrangement.Top, Alignment.Start, comp, 0)
        val contentColumnHash = currentCompositeKeyHash(comp, 0)
        val contentColumnLocals = comp.currentCompositionLocalMap
        val contentColumnModifier = materializeModifier(comp, contentColumnModifierBase)
        val contentColumnFactory = ComposeUiNode.Companion.getConstructor()
        if (comp.applier !is Applier<*>) {
            invalidApplier()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(contentColumnFactory)
        } else {
            comp.useNode()
        }
        Updater.set(comp, contentColumnPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(comp, contentColumnLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setContentColumnHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (comp.inserting || comp.rememberedValue() != contentColumnHash) {
            comp.updateRememberedValue(contentColumnHash as Any)
            comp.apply(contentColumnHash, setContentColumnHash)
        }
        Updater.set(comp, contentColumnModifier, ComposeUiNode.Companion.getSetModifier())

        val fieldRowModifierBase = Modifier.fillMaxWidth()
        val fieldRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, comp, 0)
        val fieldRowHash = currentCompositeKeyHash(comp, 0)
        val fieldRowLocals = comp.currentCompositionLocalMap
        val fieldRowModifier = materializeModifier(comp, fieldRowModifierBase)
        val fieldRowFactory = ComposeUiNode.Companion.getConstructor()
        if (comp.applier !is Applier<*>) {
            invalidApplier()
        }
        comp.startReusableNode()
        if (comp.inserting) {
            comp.createNode(fieldRowFactory)
        } else {
            comp.useNode()
        }
        Updater.set(comp, fieldRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
        Updater.set(comp, fieldRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
        val setFieldRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
        if (comp.inserting || comp.rememberedValue() != fieldRowHash) {
            comp.updateRememberedValue(fieldRowHash as Any)
            comp.apply(fieldRowHash, setFieldRowHash)
        }
        Updater.set(comp, fieldRowModifier, ComposeUiNode.Companion.getSetModifier())
        val fieldRowScope: RowScope = aT.a
        // Password mode replaces the plain field with a row holding a secure field and a
        // visibility toggle. This branch receives none of enabled, readOnly, maxLength, multiLine,
        // keyboardType, textAlign or placeholder; those reach only the plain field.
        if (isPassword) {
            comp.startReplaceGroup(-1304889274)
            val passwordRowModifierBase = Modifier.fillMaxWidth()
            val passwordRowPolicy = rowMeasurePolicy(Arrangement.Start, Alignment.Top, comp, 0)
            val passwordRowHash = currentCompositeKeyHash(comp, 0)
            val passwordRowLocals = comp.currentCompositionLocalMap
            val passwordRowModifier = materializeModifier(comp, passwordRowModifierBase)
            val passwordRowFactory = ComposeUiNode.Companion.getConstructor()
            if (comp.applier !is Applier<*>) {
                invalidApplier()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(passwordRowFactory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, passwordRowPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(comp, passwordRowLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setPasswordRowHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (comp.inserting || comp.rememberedValue() != passwordRowHash) {
                comp.updateRememberedValue(passwordRowHash as Any)
                comp.apply(passwordRowHash, setPasswordRowHash)
            }
            Updater.set(comp, passwordRowModifier, ComposeUiNode.Companion.getSetModifier())
            val passwordRowScope: RowScope = aT.a

            // Whether the password characters are shown
            comp.startReplaceGroup(49857415)
            val rememberedVisible = comp.rememberedValue()
            val visibleState: MutableState<Boolean>
            if (rememberedVisible == Composer.Empty) {
                val created: MutableState<Boolean> = mutableStateOf(false)
                comp.updateRememberedValue(created)
                visibleState = created
            } else {
                visibleState = rememberedVisible as MutableState<Boolean>
            }
            comp.endReplaceGroup()

            val secureBoxModifierBase = passwordRowScope.a(Modifier, 1.0f, false, 2, null)
            val secureBoxPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
            val secureBoxHash = currentCompositeKeyHash(comp, 0)
            val secureBoxLocals = comp.currentCompositionLocalMap
            val secureBoxModifier = materializeModifier(comp, secureBoxModifierBase)
            val secureBoxFactory = ComposeUiNode.Companion.getConstructor()
            if (comp.applier !is Applier<*>) {
                invalidApplier()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(secureBoxFactory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, secureBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(comp, secureBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setSecureBoxHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (comp.inserting || comp.rememberedValue() != secureBoxHash) {
                comp.updateRememberedValue(secureBoxHash as Any)
                comp.apply(secureBoxHash, setSecureBoxHash)
            }
            Updater.set(comp, secureBoxModifier, ComposeUiNode.Companion.getSetModifier())
            val secureState = textFieldState.b()
            // The field's modifier combines the caller's modifier with the shared focusRequester.
            // The !! means modifier must be non-null, which holds when it was defaulted to a bare
            // Modifier.
            val secureFocusModifier = P.a(modifier!!, focusRequester)
            comp.startReplaceGroup(413415186)
            val rememberedSecureFocus = comp.rememberedValue()
            val onSecureFocusChanged: Function1<FocusState, Unit>
            if (rememberedSecureFocus == Composer.Empty) {
                // The focus callback copies the flag taken from FocusState into focusedState
                // through setFocused. Remembering it once is enough because both captured objects
                // are remembered too.
                val created: Function1<FocusState, Unit> = { focusState: FocusState -> setFocused(focusedState, focusState.a()) }
                comp.updateRememberedValue(created)
                onSecureFocusChanged = created
            } else {
                onSecureFocusChanged = rememberedSecureFocus as Function1<FocusState, Unit>
            }
            comp.endReplaceGroup()
            val secureFieldModifier = d_2.a(secureFocusModifier, onSecureFocusChanged)
            // Text color and cursor brush both come from the theme's fontColor, read from
            // ThemeManager at composition time, and the brush is built from two copies of that
            // color. fontSize is applied here, but textAlign is not used in this branch.
            val secureStyle = bb.a(TextStyle.Default, ThemeManager.defaultColors.fontColor.color.value.toLong(), fontSize, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, 0, 0, 0L, null, null, null, 0, 0, null, 16777212)
            val secureCursorBrush = b.c.f.g.h.a_2.a(b.c.f.g.h.a, listOf(
                m.i(ThemeManager.defaultColors.fontColor.color.value.toLong()),
                m.i(ThemeManager.defaultColors.fontColor.color.value.toLong()),
            ), 0.0f, 0.0f, 0, 14)
            // Chosen again on each composition from visibleState, so flipping the toggle switches
            // between the two modes passed to the secure field.
            val obfuscationMode = if (isPasswordVisible(visibleState)) {
                b.c.b.i.b.p.a()
            } else {
                b.c.b.i.b.p.b()
            }
            b.c.b.i.e_2.a(secureState, secureFieldModifier, false, null, secureStyle, null, null, null, null, secureCursorBrush, null, obfuscationMode, '\u0000', comp, 0, 0, 5612)
            // Closes the secure field's box; the toggle box below is its sibling inside the
            // password row.
            comp.endNode()

            // Toggle for the password visibility
            val toggleBoxModifierBase = Modifier
            val toggleBoxPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
            val toggleBoxHash = currentCompositeKeyHash(comp, 0)
            val toggleBoxLocals = comp.currentCompositionLocalMap
            val toggleBoxModifier = materializeModifier(comp, toggleBoxModifierBase)
            val toggleBoxFactory = ComposeUiNode.Companion.getConstructor()
            if (comp.applier !is Applier<*>) {
                invalidApplier()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(toggleBoxFactory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, toggleBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(comp, toggleBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setToggleBoxHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (comp.inserting || comp.rememberedValue() != toggleBoxHash) {
                comp.updateRememberedValue(toggleBoxHash as Any)
                comp.apply(toggleBoxHash, setToggleBoxHash)
            }
            Updater.set(comp, toggleBoxModifier, ComposeUiNode.Companion.getSetModifier())
            // Eye is shown while the characters are visible and EyeSlash while they are hidden,
            // tinted with the theme's lighter gray font color.
            val toggleIcon = if (isPasswordVisible(visibleState)) {
                FontAwesomeIcons.Solid.Eye
            } else {
                FontAwesomeIcons.Solid.EyeSlash
            }
            val toggleTint = ThemeManager.defaultColors.grayLighterFontColor.color.value.toLong()
            val toggleSize = aV.c(Modifier, b.c.f.t.f_2.c(20.0f))
            comp.startReplaceGroup(413464478)
            val rememberedToggle = comp.rememberedValue()
            val onToggleClick: Function0<Unit>
            if (rememberedToggle == Composer.Empty) {
                // The lambda reads the current flag and stores its negation. Because it is
                // remembered once, it always acts on this call site's visibleState.
                val created: Function0<Unit> = {
                    val shown = !isPasswordVisible(visibleState)
                    visibleState.a(shown)
                }
                comp.updateRememberedValue(created)
                onToggleClick = created
            } else {
                onToggleClick = rememberedToggle as Function0<Unit>
            }
            comp.endReplaceGroup()
            bj.a(toggleIcon, "Info", O.a(toggleSize, false, null, null, onToggleClick, 7), toggleTint, comp, 48, 0)
            comp.endNode()
            // The first endNode closes the toggle box and this one closes the password row. The
            // field row stays open for the trailing content.
            comp.endNode()
            comp.endReplaceGroup()
        } else {
            comp.startReplaceGroup(-1302530081)
            val textBoxModifierBase = fieldRowScope.a(Modifier, 1.0f, false, 2, null)
            val textBoxPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
            val textBoxHash = currentCompositeKeyHash(comp, 0)
            val textBoxLocals = comp.currentCompositionLocalMap
            val textBoxModifier = materializeModifier(comp, textBoxModifierBase)
            val textBoxFactory = ComposeUiNode.Companion.getConstructor()
            if (comp.applier !is Applier<*>) {
                invalidApplier()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(textBoxFactory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, textBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(comp, textBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setTextBoxHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (comp.inserting || comp.rememberedValue() != textBoxHash) {
                comp.updateRememberedValue(textBoxHash as Any)
                comp.apply(textBoxHash, setTextBoxHash)
            }
            Updater.set(comp, textBoxModifier, ComposeUiNode.Companion.getSetModifier())
            // The plain field's state comes from textFieldState. PlaceholderDecoration further
            // down receives the outer MutableState, the placeholder text and the same requester.
            val editState = textFieldState.b()
            // Here the caller's modifier is widened to the box width before the requester is
            // combined in. The !! carries the same non-null requirement as in the password branch.
            val editFocusModifier = P.a(modifier!!.fillMaxWidth(), focusRequester)
            comp.startReplaceGroup(49945643)
            val rememberedEditFocus = comp.rememberedValue()
            val onEditFocusChanged: Function1<FocusState, Unit>
            if (rememberedEditFocus == Composer.Empty) {
                val created: Function1<FocusState, Unit> = { focusState: FocusState -> setFocused(focusedState, focusState.a()) }
                comp.updateRememberedValue(created)
                onEditFocusChanged = created
            } else {
                onEditFocusChanged = rememberedEditFocus as Function1<FocusState, Unit>
            }
            comp.endReplaceGroup()
            val editModifier = d_2.a(editFocusModifier, onEditFocusChanged)
            // Same theme color and fontSize as the password branch, with textAlign added, so
            // alignment applies only to non-password fields.
            val editStyle = bb.a(TextStyle.Default, ThemeManager.defaultColors.fontColor.color.value.toLong(), fontSize, null, null, null, null, null, 0L, null,
                null, null, 0L, null, null, null, textAlign, 0, 0L, null, null, null, 0, 0, null, 16744444)
            val editCursorBrush = b.c.f.g.h.a_2.a(b.c.f.g.h.a, listOf(
                m.i(ThemeManager.defaultColors.fontColor.color.value.toLong()),
                m.i(ThemeManager.defaultColors.fontColor.color.value.toLong()),
            ), 0.0f, 0.0f, 0, 14)
            // multiLine picks one of two line-limit values, and keyboardType is passed into the
            // keyboard options built on the next line.
            val lineLimits: b.c.b.i.b.k = if (multiLine) b.c.b.i.b.k.b_2(0, 0, 3) else b.c.b.i.b.k.c_2.b
            val keyboardOptions = b.c.b.i.bZ(0, null, keyboardType, 0, null, null, null, 123)
            // enabled and readOnly are passed straight through, and their change bits are moved
            // down by 6 from dirty1 into the callee's third and fourth slots (masks 0x380 and
            // 0x1c00). A null maxLength passes null in its slot; any other value is turned into an
            // object built from maxLength.
            b.c.b.i.r.a(editState, editModifier, enabled, readOnly,
                if (maxLength == null) null else b.c.b.i.b.c_2.a(b.c.b.i.b.b_2.a, maxLength),
                editStyle, keyboardOptions, null, lineLimits, null, null, editCursorBrush, null, PlaceholderDecoration(focusRequester, textFieldState, placeholder), null, comp,
                (0x380 and (dirty1 shr 6)) or (0x1c00 and (dirty1 shr 6)), 0, 22144)
            comp.endNode()
            comp.endReplaceGroup()
        }
        comp.startReplaceGroup(-1704466320)
        // Trailing content gets its own box at the end of the field row, after whichever field
        // branch ran. Its change bits come from its dirty1 slot (bits 22-24) shifted down to bits
        // 1-3.
        if (trailingContent != null) {
            val trailingBoxModifierBase = Modifier
            val trailingBoxPolicy = maybeCachedBoxMeasurePolicy(b_2.a_2.a(), false)
            val trailingBoxHash = currentCompositeKeyHash(comp, 0)
            val trailingBoxLocals = comp.currentCompositionLocalMap
            val trailingBoxModifier = materializeModifier(comp, trailingBoxModifierBase)
            val trailingBoxFactory = ComposeUiNode.Companion.getConstructor()
            if (comp.applier !is Applier<*>) {
                invalidApplier()
            }
            comp.startReusableNode()
            if (comp.inserting) {
                comp.createNode(trailingBoxFactory)
            } else {
                comp.useNode()
            }
            Updater.set(comp, trailingBoxPolicy, ComposeUiNode.Companion.getSetMeasurePolicy())
            Updater.set(comp, trailingBoxLocals, ComposeUiNode.Companion.getSetResolvedCompositionLocals())
            val setTrailingBoxHash = ComposeUiNode.Companion.getSetCompositeKeyHash()
            if (comp.inserting || comp.rememberedValue() != trailingBoxHash) {
                comp.updateRememberedValue(trailingBoxHash as Any)
                comp.apply(trailingBoxHash, setTrailingBoxHash)
            }
            Updater.set(comp, trailingBoxModifier, ComposeUiNode.Companion.getSetModifier())
            trailingContent.invoke(comp, 0xe and (dirty1 shr 21))
            comp.endNode()
        }
        comp.endReplaceGroup()
        // Closes the field row, so the spacer and divider that follow are children of the content
        // column.
        comp.endNode()
        // This spacer is composed whether or not the divider is shown.
        Spacer(aV.b(Modifier, b.c.f.t.f_2.c(5.0f)), comp, 6)
        // Divider under the field
        comp.startReplaceGroup(-147457139)
        // The divider is a full-width Box composed only when showDivider is true.
        if (showDivider) {
            val dividerModifier = aV.b(Modifier.fillMaxWidth(), b.c.f.t.f_2.c(1.0f))
            Box(b.c.b.n.a(dividerModifier, m.a(m.d(), 0.5f, 0.0f, 0.0f, 0.0f, 14), null, 2), comp, 6)
        }
        comp.endReplaceGroup()
        // These three endNode calls close the content column, the header row and the outer column,
        // in that order, balancing the three nodes opened before the field row.
        comp.endNode()
        comp.endNode()
        comp.endNode()
    }
    // endRestartGroup returns a scope when this call may need to re-run on its own. The lambda
    // re-invokes the function with the resolved values and with bit 0 set in changed, which takes
    // the defaults-skip path. Example: a call that omitted textAlign has defaults bit 0x400 set.
    // On restart, finalTextAlign carries the value computed the first time, bit 0 makes the
    // defaults group skip, and only textAlign's dirty1 slot is cleared again.
    val scope = comp.endRestartGroup()
    if (scope != null) {
        val finalLabelOnTop = labelOnTop
        val finalLabel = label
        val finalIcon = icon
        val finalIsPassword = isPassword
        val finalModifier = modifier
        val finalLabelModifier = labelModifier
        val finalLabelFontWeight = labelFontWeight
        val finalMultiLine = multiLine
        val finalKeyboardType = keyboardType
        val finalTextAlign = textAlign
        val finalFontSize = fontSize
        val finalShowDivider = showDivider
        val finalMaxLength = maxLength
        val finalEnabled = enabled
        val finalReadOnly = readOnly
        val finalPlaceholder = placeholder
        val finalTrailingContent = trailingContent
        scope.updateScope { nextComposer: Any?, _: Any? ->
            LabeledTextField(textFieldState, finalLabelOnTop, finalLabel, finalIcon, finalIsPassword, finalModifier, finalLabelModifier,
                finalLabelFontWeight, finalMultiLine, finalKeyboardType, finalTextAlign, finalFontSize, finalShowDivider,
                finalMaxLength, finalEnabled, finalReadOnly, finalPlaceholder, finalTrailingContent, nextComposer as Composer,
                updateChangedFlags(changed or 1), updateChangedFlags(changed1), defaults)
        }
    }
}

/**
 * Focused labels and the icon use the theme's button background color; otherwise they use the
 * normal font color. The color is read from ThemeManager on each call and returned as a Long.
 */
private fun labelColor(focused: Boolean): Long {
    if (focused) {
        return ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong()
    }
    return ThemeManager.defaultColors.fontColor.color.value.toLong()
}

/**
 * Reads the focus flag that setFocused writes. It is used for the top label, icon and side label
 * colors.
 */
private fun isFocused(state: MutableState<Boolean>): Boolean {
    return state.b()
}

/**
 * Called only from the two remembered focus callbacks, each passing the flag taken from its
 * FocusState.
 */
private fun setFocused(state: MutableState<Boolean>, focused: Boolean) {
    state.a(focused)
}

private fun isPasswordVisible(state: MutableState<Boolean>): Boolean {
    return state.b()
}

// The same field for a state of any type (the screens hold their field states untyped)
@JvmName("LabeledTextFieldOfAnyState")
fun LabeledTextField(
    textFieldState: MutableState<*>, labelOnTop: Boolean, label: String?, icon: ImageVector?, isPassword: Boolean,
    modifier: Modifier?, labelModifier: Modifier?, labelFontWeight: FontWeight?, multiLine: Boolean, keyboardType: Int,
    textAlign: Int, fontSize: Long, showDivider: Boolean, maxLength: Int?, enabled: Boolean, readOnly: Boolean,
    placeholder: String?, trailingContent: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = LabeledTextField(
    @Suppress("UNCHECKED_CAST") (textFieldState as MutableState<TextFieldState>), labelOnTop, label, icon,
    isPassword, modifier, labelModifier, labelFontWeight, multiLine, keyboardType, textAlign, fontSize, showDivider, maxLength,
    enabled, readOnly, placeholder, trailingContent, composer, changed, changed1, defaults
)
