/*
 * Draws a button with an icon and a label: renderPanel tracks changed arguments, resolves
 * defaults, then places renderTrackerButton inside a TrackerCard. TextLabelContent builds the row
 * from the icon, label, label color and font size. The container and label color defaults depend
 * on enabled, so enabled is resolved first. A disabled panel gets its label color replaced by
 * m.d(), and on restart the function calls itself again with the resolved arguments.
 */
package com.torvovan.timetracker.ui.timer
import b.c.e.d.rememberComposableLambda
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import compose.icons.fontawesomeicons.regular.Circle
import compose.icons.fontawesomeicons.Regular
import compose.icons.FontAwesomeIcons
import androidx.compose.ui.graphics.vector.ImageVector
import b.c.b.aP
import androidx.compose.foundation.layout.RowScope
import b.c.e.updateChangedFlags
import b.c.e.d.v
import androidx.compose.runtime.Composer
import b.c.f.g.m
import androidx.compose.ui.Modifier
import b.c.f.t.s
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.component.TrackerCard
import kotlin.jvm.internal.Ref

/**
 * changed1 bits, in order from 1 to 0x100, ask for the defaults of label, icon, enabled,
 * containerColor, labelColor, fontSize, onClick, modifier and labelModifier.
 */
fun renderPanel(
    label: String,
    icon: ImageVector?,
    enabled: Boolean,
    containerColor: Long,
    labelColor: Long,
    fontSize: Long,
    onClick: () -> Unit,
    modifier: Modifier?,
    labelModifier: Modifier?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    var icon = icon
    var enabled = enabled
    var containerColor = containerColor
    var labelColor = labelColor
    var fontSize = fontSize
    var modifier = modifier
    var labelModifier = labelModifier

    val composer2 = composer.startRestartGroup(721801349)
    // Track which arguments changed since the last composition; changed1 marks defaulted arguments
    var dirty = changed
    if (changed1 and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 6 == 0) {
        dirty = dirty or (if (composer2.changed(label)) 4 else 2)
    }
    // icon and both colors are compared only when not defaulted, because their defaults are
    // computed later. A defaulted one is marked same here and its slot is cleared after
    // resolution.
    if (changed and 0x30 == 0) {
        dirty = dirty or (if (changed1 and 2 == 0 && composer2.changed(icon)) 32 else 16)
    }
    if (changed1 and 4 != 0) {
        dirty = dirty or 384
    } else if (changed and 0x180 == 0) {
        dirty = dirty or (if (composer2.changed(enabled)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (changed1 and 8 == 0 && composer2.changed(containerColor)) 2048 else 1024)
    }
    if (changed and 0x6000 == 0) {
        dirty = dirty or (if (changed1 and 0x10 == 0 && composer2.changed(labelColor)) 16384 else 8192)
    }
    if (changed1 and 0x20 != 0) {
        dirty = dirty or 196608
    } else if (changed and 0x30000 == 0) {
        dirty = dirty or (if (composer2.changed(fontSize)) 131072 else 65536)
    }
    if (changed1 and 0x40 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 0x180000 == 0) {
        dirty = dirty or (if (composer2.changedInstance(onClick)) 1048576 else 524288)
    }
    if (changed1 and 0x80 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 0xc00000 == 0) {
        dirty = dirty or (if (composer2.changed(modifier)) 8388608 else 4194304)
    }
    if (changed1 and 0x100 != 0) {
        dirty = dirty or 100663296
    } else if (changed and 0x6000000 == 0) {
        dirty = dirty or (if (composer2.changed(labelModifier)) 67108864 else 33554432)
    }

    // The mask covers bit 0 and the lower state bit of nine slots, and 38347922 is the mask minus
    // bit 0. Skipping therefore needs every slot at 2 or 6 and bit 0 clear.
    if (dirty and 0x2492493 == 38347922 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        // Resolve default arguments
        composer2.startDefaults()
        // On a restart the passed values are kept. The slots for icon and the two colors are
        // cleared so their state counts as uncertain.
        if (changed and 1 != 0 && !composer2.defaultsInvalid) {
            composer2.skipToGroupEnd()
            if (changed1 and 2 != 0) {
                dirty = dirty and 0x70.inv()
            }
            if (changed1 and 8 != 0) {
                dirty = dirty and 0x1c00.inv()
            }
            if (changed1 and 0x10 != 0) {
                dirty = dirty and 0xe000.inv()
            }
        } else {
            if (changed1 and 2 != 0) {
                icon = FontAwesomeIcons.Regular.Circle
                dirty = dirty and 0x70.inv()
            }
            // enabled must be resolved first. With the default true, containerColor becomes
            // buttonBackgroundColor and labelColor becomes sectionSelectedItemTextColor. With an
            // explicit false, they become the indistinct background and fontColor.
            if (changed1 and 4 != 0) {
                enabled = true
            }
            if (changed1 and 8 != 0) {
                containerColor = if (enabled) ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong() else
                    ThemeManager.defaultColors.buttonBackgroundIndistinctColor.color.value.toLong()
                dirty = dirty and 0x1c00.inv()
            }
            if (changed1 and 0x10 != 0) {
                labelColor = if (enabled) ThemeManager.defaultColors.sectionSelectedItemTextColor.color.value.toLong() else
                    ThemeManager.defaultColors.fontColor.color.value.toLong()
                dirty = dirty and 0xe000.inv()
            }
            if (changed1 and 0x20 != 0) {
                fontSize = s.b()
            }
            if (changed1 and 0x80 != 0) {
                modifier = Modifier
            }
            if (changed1 and 0x100 != 0) {
                labelModifier = Modifier
            }
        }
        composer2.endDefaults()

        // The label color is boxed in a Ref.LongRef for TextLabelContent. When the panel is
        // disabled, m.d() replaces both a passed and a defaulted color, while the restart lambda
        // still passes labelColor itself.
        val labelColorRef = Ref.LongRef()
        labelColorRef.element = labelColor
        if (!enabled) {
            labelColorRef.element = m.d()
        }

        // Remembered no-op swipe handler
        composer2.startReplaceGroup(-1823053329)
        // No key is checked, so the no-op is created once and the same instance is reused on every
        // recomposition.
        var cached = composer2.rememberedValue()
        if (cached === Composer.Empty) {
            cached = { _: String -> }
            composer2.updateRememberedValue(cached)
        }
        val onSwipe = cached as (String) -> Unit
        composer2.endReplaceGroup()

        // The card gets only the no-op as onDoubleClick, and clicks reach onClick through
        // renderTrackerButton.
        TrackerCard(
            modifier = null,
            item = "",
            enabled = false,
            selected = false,
            color = null,
            borderColor = 0L,
            contentColor = 0L,
            onClick = null,
            onLongClick = null,
            onDoubleClick = onSwipe,
            content = rememberComposableLambda(
                624011524,
                true,
                { _: Boolean, composer3: Composer, changed3: Int ->
                    if (changed3 and 0x11 == 16 && composer3.skipping) {
                        composer3.skipToGroupEnd()
                    } else {
                        // enabled and containerColor are passed through, and the pressed color
                        // argument is 0L.
                        val focusModifier: Modifier = aP.a(modifier, false, null, 2)
                        renderTrackerButton(
                            onClick,
                            focusModifier,
                            enabled,
                            null,
                            null,
                            null,
                            null,
                            containerColor,
                            0L,
                            null,
                            v.a(
                                1623459133,
                                true,
                                TextLabelContent(icon, labelColorRef, label, labelModifier, fontSize),
                                composer3,
                                54
                            ) as (RowScope, Composer, Int) -> Unit,
                            composer3,
                            0,
                            6,
                            888
                        )
                    }
                },
                composer2,
                54
            ) as (Boolean, Composer, Int) -> Unit,
            composer = composer2,
            changed = 0x30000030,
            changed1 = 6,
            defaults = 509
        )
    }

    // If a scope is returned, it re-invokes renderPanel with the resolved values, the same
    // changed1, and bit 0 of changed set, so the defaults are not recomputed.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope { composer5: Composer, _: Int ->
            renderPanel(
                label,
                icon,
                enabled,
                containerColor,
                labelColor,
                fontSize,
                onClick,
                modifier,
                labelModifier,
                composer5,
                updateChangedFlags(changed or 1),
                changed1
            )
        }
    }
}
