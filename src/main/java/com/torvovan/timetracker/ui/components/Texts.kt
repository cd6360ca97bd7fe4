/*
 * Thin forwards to ui.timer.textField and TimeEntryCard. AppText and textField are ordinary
 * composables, so the compiler supplies their composer and changed values. Paragraph.render and
 * Heading.render take the compiled call form instead: colours, sizes, spacing and line height
 * arrive as packed Longs, and set bits in defaults select the callee's own defaults.
 */
package com.torvovan.timetracker.ui.components

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.TimeEntryCard
import com.torvovan.timetracker.ui.timer.textField as timerText

// The text and heading names the screens use, on ui.timer.textField and ui.timer.TimeEntryCard

@Composable
fun AppText(text: String, modifier: Modifier = Modifier, fontSize: TextUnit = TextUnit.Unspecified) =
    timerText(text, modifier, fontSize = fontSize)

/**
 * Unlike AppText, this also forwards color and fontStyle, positionally and in timerText's order.
 */
@Composable
fun textField(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
) = timerText(text, modifier, color, fontSize, fontStyle)

object Paragraph {
    // Every argument, including composer, both changed words and defaults, passes through
    // unchanged. The caller's masks must therefore follow timerText's parameter order.
    fun render(
        text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
        overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
        style: TextStyle?, bold: Boolean, italic: Boolean, selected: Boolean,
        composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = timerText(
        text, modifier, color, fontSize, fontStyle, fontWeight, fontFamily, letterSpacing, textDecoration, textAlign, lineHeight,
        overflow, softWrap, maxLines, minLines, onTextLayout, style, bold, italic, selected, composer, changed, changed1, defaults
    )
}

object Heading {
    /**
     * A null style is replaced with h1 before the call, so TimeEntryCard never receives a null
     * style. All other arguments pass through in order.
     */
    fun render(
        text: String, modifier: Modifier?, style: DialogStyle?, bold: Boolean, textStyle: TextStyle?, showIcon: Boolean,
        bottomPadding: Boolean, centered: Boolean, editable: Boolean, items: List<*>?, rowModifier: Modifier?,
        contentFirst: Boolean, content: ((Composer, Int) -> Unit)?, composer: Composer, changed: Int, changed1: Int, defaults: Int,
    ) = TimeEntryCard(
        text, modifier, style ?: DialogStyle.h1, bold, textStyle, showIcon, bottomPadding, centered, editable, items, rowModifier,
        contentFirst, content, composer, changed, changed1, defaults
    )
}
