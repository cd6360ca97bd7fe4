/*
 * Draws a labelled button: renderButton works out which arguments changed, fills in defaults, then
 * places renderTrackerButton with a textField inside a TrackerCard. A non-null CardTone replaces
 * the fill and pressed colors with theme colors from ThemeManager.defaultColors, and the
 * indistinct tone also replaces the label color. The enabled flag here only picks the shape handed
 * to renderTrackerButton. When the composer returns a restart scope, the function registers itself
 * to run again with the resolved arguments and bit 0 of changed set.
 */
package com.torvovan.timetracker.ui.timer
import b.c.e.d.rememberComposableLambda
import b.c.f.*
import b.c.f.g.*
import b.c.f.t.*
import b.c.e.*

import androidx.compose.foundation.layout.RowScope
import b.c.b.d.az
import b.c.b.h.g_2
import b.c.b.h.h
import b.c.e.updateChangedFlags
import b.c.e.d.v
import androidx.compose.runtime.Composer
import b.c.f.g.m
import androidx.compose.ui.Modifier
import b.c.f.t.f_2
import b.c.f.t.s
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.component.TrackerCard
import com.torvovan.timetracker.ui.timer.CardTone

/**
 * In changed, each argument has a three-bit slot starting at bit 1, and bit 0 is set on restarts.
 * In changed1, each argument has one bit that asks for its default, from 1 for label up to 0x200
 * for tone.
 */
fun renderButton(
    label: String,
    labelColor: Long,
    fillColor: Long,
    pressedColor: Long,
    enabled: Boolean,
    onClick: () -> Unit,
    modifier: Modifier?,
    labelModifier: Modifier?,
    fontSize: Long,
    tone: CardTone?,
    composer: Composer,
    changed: Int,
    changed1: Int
) {
    // The parameters are copied into vars so that default resolution can overwrite them and the
    // restart lambda at the end captures the resolved values.
    var labelColor /* = Long */ = labelColor
    var fillColor /* = Long */ = fillColor
    var pressedColor /* = Long */ = pressedColor
    var enabled = enabled
    var modifier = modifier
    var labelModifier = labelModifier
    var fontSize = fontSize
    var tone = tone

    // Every start here is paired with endRestartGroup after the if/else, and that includes the
    // path where the body is skipped.
    val composer2 = composer.startRestartGroup(-968109206)
    // Track which arguments changed since the last composition; changed1 marks defaulted arguments
    var dirty = changed
    // Each slot in dirty is set in one of three ways. A defaulted argument is forced to pattern 6,
    // a state the caller already gave is kept, and otherwise the composer compares against the
    // stored value, giving 4 for changed or 2 for same. For example, if label differs and changed
    // has no label bits, slot 0 becomes 4.
    if (changed1 and 1 != 0) {
        dirty = dirty or 6
    } else if (changed and 6 == 0) {
        dirty = dirty or (if (composer2.changed(label)) 4 else 2)
    }
    if (changed1 and 2 != 0) {
        dirty = dirty or 48
    } else if (changed and 0x30 == 0) {
        dirty = dirty or (if (composer2.changed(labelColor)) 32 else 16)
    }
    // fillColor and pressedColor are compared only when not defaulted. A defaulted one is marked
    // same here (128 or 1024), and its slot is cleared later, once the theme default has been
    // read.
    if (changed and 0x180 == 0) {
        dirty = dirty or (if (changed1 and 4 == 0 && composer2.changed(fillColor)) 256 else 128)
    }
    if (changed and 0xc00 == 0) {
        dirty = dirty or (if (changed1 and 8 == 0 && composer2.changed(pressedColor)) 2048 else 1024)
    }
    if (changed1 and 0x10 != 0) {
        dirty = dirty or 24576
    } else if (changed and 0x6000 == 0) {
        dirty = dirty or (if (composer2.changed(enabled)) 16384 else 8192)
    }
    if (changed1 and 0x20 != 0) {
        dirty = dirty or 196608
    } else if (changed and 0x30000 == 0) {
        // changedInstance compares the lambda by identity, so a fresh lambda object marks this
        // slot changed even if it does the same thing.
        dirty = dirty or (if (composer2.changedInstance(onClick)) 131072 else 65536)
    }
    if (changed1 and 0x40 != 0) {
        dirty = dirty or 1572864
    } else if (changed and 0x180000 == 0) {
        dirty = dirty or (if (composer2.changed(modifier)) 1048576 else 524288)
    }
    if (changed1 and 0x80 != 0) {
        dirty = dirty or 12582912
    } else if (changed and 0xc00000 == 0) {
        dirty = dirty or (if (composer2.changed(labelModifier)) 8388608 else 4194304)
    }
    if (changed1 and 0x100 != 0) {
        dirty = dirty or 100663296
    } else if (changed and 0x6000000 == 0) {
        dirty = dirty or (if (composer2.changed(fontSize)) 67108864 else 33554432)
    }
    if (changed1 and 0x200 != 0) {
        dirty = dirty or 805306368
    } else if (changed and 0x30000000 == 0) {
        dirty = dirty or (if (composer2.changed(tone)) 536870912 else 268435456)
    }

    // The mask picks bit 0 and the lower state bit of each of the ten slots, and 306783378 is that
    // mask minus bit 0. The body is skipped only when every slot holds 2 or 6, bit 0 is clear and
    // the composer allows skipping. A changed label (4) leaves bit 1 clear, so the match fails.
    if (dirty and 0x12492493 == 306783378 && composer2.skipping) {
        composer2.skipToGroupEnd()
    } else {
        // Resolve default arguments
        composer2.startDefaults()
        // Bit 0 of changed is set only by the restart lambda below. In that case, unless stored
        // defaults are invalid, the values passed in are already resolved and are kept.
        if (changed and 1 != 0 && !composer2.defaultsInvalid) {
            composer2.skipToGroupEnd()
            // The theme-derived colors still have their slots cleared, so their change state
            // counts as uncertain rather than same.
            if (changed1 and 4 != 0) {
                dirty = dirty and 0x380.inv()
            }
            if (changed1 and 8 != 0) {
                dirty = dirty and 0x1c00.inv()
            }
        } else {
            if (changed1 and 2 != 0) {
                // The default for labelColor comes from m.e(). Its slot was already forced by
                // changed1 bit 1, so it is not cleared here.
                labelColor = m.e()
            }
            if (changed1 and 4 != 0) {
                fillColor = ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong()
                dirty = dirty and 0x380.inv()
            }
            if (changed1 and 8 != 0) {
                pressedColor = ThemeManager.defaultColors.buttonPressedBackgroundColor.color.value.toLong()
                dirty = dirty and 0x1c00.inv()
            }
            // Defaults: enabled is false, both modifiers are plain Modifier, fontSize comes from
            // s.b(), and tone is null, which means no tone override.
            if (changed1 and 0x10 != 0) {
                enabled = false
            }
            if (changed1 and 0x40 != 0) {
                modifier = Modifier
            }
            if (changed1 and 0x80 != 0) {
                labelModifier = Modifier
            }
            if (changed1 and 0x100 != 0) {
                fontSize = s.b()
            }
            if (changed1 and 0x200 != 0) {
                tone = null
            }
        }
        composer2.endDefaults()

        // Tone overrides work on copies, so the restart lambda still passes the resolved
        // arguments. For example, CardTone.red gives the red fill and pressed theme colors while
        // the label keeps labelColor, and null keeps all three colors.
        var toneFillColor = fillColor
        var tonePressedColor = pressedColor
        var toneLabelColor = labelColor
        if (tone != null) {
            when {
                // Blue sets the same theme colors as the fill and pressed defaults, so an
                // explicitly passed fill is overridden.
                tone == CardTone.blue -> {
                    toneFillColor = ThemeManager.defaultColors.buttonBackgroundColor.color.value.toLong()
                    tonePressedColor = ThemeManager.defaultColors.buttonPressedBackgroundColor.color.value.toLong()
                }
                tone == CardTone.white -> {
                    toneFillColor = ThemeManager.defaultColors.buttonBackgroundWhiteColor.color.value.toLong()
                    tonePressedColor = ThemeManager.defaultColors.buttonPressedBackgroundWhiteColor.color.value.toLong()
                }
                tone == CardTone.red -> {
                    toneFillColor = ThemeManager.defaultColors.buttonBackgroundRedColor.color.value.toLong()
                    tonePressedColor = ThemeManager.defaultColors.buttonPressedBackgroundRedColor.color.value.toLong()
                }
                // Only the indistinct tone also changes the label color, setting it to the theme
                // font color.
                tone == CardTone.indistinct -> {
                    toneFillColor = ThemeManager.defaultColors.buttonBackgroundIndistinctColor.color.value.toLong()
                    tonePressedColor = ThemeManager.defaultColors.buttonPressedBackgroundIndistinctColor.color.value.toLong()
                    toneLabelColor = ThemeManager.defaultColors.fontColor.color.value.toLong()
                }
            }
        }

        // The shape is read inside the card content lambda and passed to renderTrackerButton.
        val shape: g_2 = if (enabled) h.a(50) else h.a(f_2.c(10.0f))

        // Remembered swipe handler, recreated when onClick changes
        composer2.startReplaceGroup(1709305491)
        // 0x70000 isolates the onClick slot, and 131072 means a new instance was seen, so the
        // wrapper is rebuilt. A defaulted (196608) or unchanged (65536) onClick reuses the stored
        // wrapper.
        val onClickChanged = dirty and 0x70000 == 131072
        var cached = composer2.rememberedValue()
        // Composer.Empty means nothing is stored yet, as on the first composition.
        if (onClickChanged || cached === Composer.Empty) {
            // The wrapper ignores its String argument and only calls onClick.
            cached = { _: String ->
                onClick()
            }
            composer2.updateRememberedValue(cached)
        }
        val onSwipe = cached as (String) -> Unit
        composer2.endReplaceGroup()

        // TrackerCard gets the wrapper as onDoubleClick and a null onClick, while the inner button
        // receives onClick directly.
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
                -1647750039,
                true,
                { _: Boolean, composer3: Composer, changed3: Int ->
                    if (changed3 and 0x11 == 16 && composer3.skipping) {
                        composer3.skipToGroupEnd()
                    } else {
                        // The caller's modifier is transformed for the inner button, and
                        // labelModifier goes only to the text.
                        val paddedModifier = az.a(modifier, f_2.c(3.0f))
                        // The tone-adjusted colors, not the raw arguments, are handed on here.
                        renderTrackerButton(
                            onClick,
                            paddedModifier,
                            false,
                            null,
                            null,
                            shape,
                            null,
                            toneFillColor,
                            tonePressedColor,
                            null,
                            v.a(
                                -739185630,
                                true,
                                { _: RowScope, composer4: Composer, changed4: Int ->
                                    if (changed4 and 0x11 == 16 && composer4.skipping) {
                                        composer4.skipToGroupEnd()
                                    } else {
                                        textField(
                                            label,
                                            labelModifier,
                                            toneLabelColor,
                                            fontSize,
                                            null,
                                            null,
                                            null,
                                            0L,
                                            null,
                                            null,
                                            0L,
                                            0,
                                            false,
                                            0,
                                            0,
                                            null,
                                            null,
                                            false,
                                            false,
                                            false,
                                            composer4,
                                            0,
                                            0,
                                            1048560
                                        )
                                    }
                                },
                                composer3,
                                54
                            ) as (RowScope, Composer, Int) -> Unit,
                            composer3,
                            0,
                            6,
                            604
                        )
                    }
                },
                composer2,
                54
            ) as (Boolean, Composer, Int) -> Unit,
            composer = composer2,
            changed = 48,
            changed1 = 6,
            defaults = 509
        )
    }

    // If a scope is returned, it re-invokes renderButton with the resolved arguments, the same
    // changed1, and bit 0 set, so the defaults branch keeps those values.
    val scope = composer2.endRestartGroup()
    if (scope != null) {
        scope.updateScope { composer5: Composer, _: Int ->
            renderButton(
                label,
                labelColor,
                fillColor,
                pressedColor,
                enabled,
                onClick,
                modifier,
                labelModifier,
                fontSize,
                tone,
                composer5,
                updateChangedFlags(changed or 1),
                changed1
            )
        }
    }
}
