package com.torvovan.timetracker.ui
import b.c.b.d.a
import b.c.f.*
import b.c.f.g.*
import b.c.f.s.*
import b.c.f.t.*
import b.c.e.*

import b.c.b.d.aP
import b.c.b.d.aS
import b.c.b.d.aT
import b.c.b.d.aV
import b.c.b.d.r
import b.c.e.cf
import b.c.e.n
import b.c.f.g.m
import b.c.f.i_2
import b.c.f.m.p
import b.c.f.n_2
import b.c.f.s.bb
import b.c.f.s.f.h
import b.c.f.t.f_2
import com.torvovan.timetracker.theme2.ThemeManager

/**
 * A title row: a filled bar of [height] on each side and, when [text] is set, the text between them.
 *
 * @param text The text to be displayed as the title.
 * @param height The height of the side bars.
 * @param modifier A modifier for the row.
 * @param changed The composer's change bits for the parameters.
 * @param defaults Bit mask of the parameters that take their default value.
 */
fun TitleText(
    text: String?,
    height: Float,
    modifier: n_2?,
    parentComposer: b.c.e.q,
    changed: Int,
    defaults: Int
) {
    val composer = parentComposer.c(-1659496404)
    var dirty = changed
    if ((defaults and 1) != 0) {
        dirty = dirty or 6
    } else if ((changed and 6) == 0) {
        dirty = dirty or (if (composer.b(text)) 4 else 2)
    }
    if ((defaults and 2) != 0) {
        dirty = dirty or 48
    } else if ((changed and 0x30) == 0) {
        dirty = dirty or (if (composer.a(height)) 32 else 16)
    }
    if ((defaults and 4) != 0) {
        dirty = dirty or 384
    } else if ((changed and 0x180) == 0) {
        dirty = dirty or (if (composer.b(modifier)) 256 else 128)
    }
    var currentText = text
    var currentHeight = height
    var currentModifier = modifier
    if ((dirty and 0x93) == 146 && composer.c()) {
        composer.m()
    } else {
        if ((defaults and 1) != 0) {
            currentText = null
        }
        if ((defaults and 2) != 0) {
            currentHeight = f_2.c(2.0f)
        }
        if ((defaults and 4) != 0) {
            currentModifier = n_2.b_4 as n_2
        }

        // Row filling the width, children centred vertically
        val rowModifier = aV.a(currentModifier, 0.0f, 1)
        val verticalAlignment = b.c.f.b_2.a_2.k()
        val rowPolicy = aP.a(b.c.b.d.f_2.a(), verticalAlignment, composer, 48)
        val rowKeyHash = n.c(composer, 0)
        val rowLocals = composer.s()
        val rowMaterialized = i_2.a(composer, rowModifier)
        val rowFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(rowFactory)
        } else {
            composer.o()
        }
        cf.a(composer, rowPolicy, p.a_2.d())
        cf.a(composer, rowLocals, p.a_2.c())
        val setRowKeyHash = p.a_2.e()
        if (composer.b() || composer.r() != rowKeyHash) {
            composer.a(rowKeyHash as Any)
            composer.a(rowKeyHash, setRowKeyHash)
        }
        cf.a(composer, rowMaterialized, p.a_2.b())
        val rowScope = aT.a as aS

        // Left bar
        val leftWeighted = rowScope.a(aV.b(n_2.b_4 as n_2, currentHeight), 1.0f, false, 2, null)
        val leftBarModifier = b.c.b.n.a(leftWeighted, m.d(), null, 2)
        val leftBoxPolicy = r.a(b.c.f.b_2.a_2.a(), false)
        val leftKeyHash = n.c(composer, 0)
        val leftLocals = composer.s()
        val leftMaterialized = i_2.a(composer, leftBarModifier)
        val leftFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(leftFactory)
        } else {
            composer.o()
        }
        cf.a(composer, leftBoxPolicy, p.a_2.d())
        cf.a(composer, leftLocals, p.a_2.c())
        val setLeftKeyHash = p.a_2.e()
        if (composer.b() || composer.r() != leftKeyHash) {
            composer.a(leftKeyHash as Any)
            composer.a(leftKeyHash, setLeftKeyHash)
        }
        cf.a(composer, leftMaterialized, p.a_2.b())
        composer.p()

        composer.b(-776282135)
        if (currentText != null) {
            val annotatedText = b.c.f.s.a_2(currentText, null, null, 6)
            val textModifier = b.c.b.d.az.a(n_2.b_4 as n_2, f_2.c(5.0f), 0.0f, 2)
            val textAlign = h.d()
            val textColor = ThemeManager.defaultTypography.fontColor.color.value.toLong()
            val style = bb(
                textColor, 0L, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, textAlign, 0,
                0L, null, null, null, 0, 0, null, 16744446
            )
            composer.b(-776279179)
            val rememberedClick = composer.r()
            val onClick: (Int) -> Unit
            if (rememberedClick === b.c.e.q.a_2.a()) {
                val created: (Int) -> Unit = { offset -> onIntChanged(offset) }
                composer.a(created)
                onClick = created
            } else {
                onClick = rememberedClick as (Int) -> Unit
            }
            composer.h()
            b.c.b.i.af.a(annotatedText, textModifier, style, false, 0, 0, null, onClick, composer, 12582960, 120)
        }
        composer.h()

        // Right bar
        val rightWeighted = rowScope.a(aV.b(n_2.b_4 as n_2, currentHeight), 1.0f, false, 2, null)
        val rightBarModifier = b.c.b.n.a(rightWeighted, m.d(), null, 2)
        val rightBoxPolicy = r.a(b.c.f.b_2.a_2.a(), false)
        val rightKeyHash = n.c(composer, 0)
        val rightLocals = composer.s()
        val rightMaterialized = i_2.a(composer, rightBarModifier)
        val rightFactory = p.a_2.a()
        if (composer.a() !is b.c.e.f_2) {
            n.a()
        }
        composer.n()
        if (composer.b()) {
            composer.a(rightFactory)
        } else {
            composer.o()
        }
        cf.a(composer, rightBoxPolicy, p.a_2.d())
        cf.a(composer, rightLocals, p.a_2.c())
        val setRightKeyHash = p.a_2.e()
        if (composer.b() || composer.r() != rightKeyHash) {
            composer.a(rightKeyHash as Any)
            composer.a(rightKeyHash, setRightKeyHash)
        }
        cf.a(composer, rightMaterialized, p.a_2.b())
        composer.p()
        composer.p()
    }
    val scope = composer.l()
    if (scope != null) {
        val finalText = currentText
        val finalHeight = currentHeight
        val finalModifier = currentModifier
        scope.a { nextComposer: b.c.e.q, _: Int ->
            TitleText(finalText, finalHeight, finalModifier, nextComposer, b.c.e.aT.a(changed or 1), defaults)
        }
    }
}

// Clicks on the title text are ignored
private fun onIntChanged(offset: Int) {

}
