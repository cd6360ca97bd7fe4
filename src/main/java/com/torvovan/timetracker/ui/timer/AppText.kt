/*
 * Draws Material Text in theme colours and adds bold, italic and selected switches on top of
 * Text's own parameters. The composable textField settles the style: an unspecified colour becomes
 * the theme's button background when selected and its font colour otherwise, while bold and italic
 * override fontWeight and fontStyle. The second overload takes raw longs and ints plus a defaults
 * bit word. It rebuilds the Color, TextUnit and TextOverflow values from them and calls the first
 * overload inside composeWith.
 */
package com.torvovan.timetracker.ui.timer

import androidx.compose.material3.LocalTextStyle
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.textUnit

@Composable
fun textField(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontStyle: FontStyle? = null,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    letterSpacing: TextUnit = TextUnit.Unspecified,
    textDecoration: TextDecoration? = null,
    textAlign: TextAlign? = null,
    lineHeight: TextUnit = TextUnit.Unspecified,
    overflow: TextOverflow = TextOverflow.Clip,
    softWrap: Boolean = true,
    maxLines: Int = Int.MAX_VALUE,
    minLines: Int = 1,
    onTextLayout: ((TextLayoutResult) -> Unit)? = null,
    style: TextStyle = LocalTextStyle.current,
    bold: Boolean = false,
    italic: Boolean = false,
    selected: Boolean = false,
) {
    // defaultColors is read from ThemeManager on every call, so the fallback colours are those
    // current at this composition.
    val colors = ThemeManager.defaultColors
    // takeOrElse keeps any specified colour, so selected matters only when color is Unspecified.
    // For example, selected with Color.Red still draws red.
    Text(
        text, modifier, color.takeOrElse { if (selected) colors.buttonBackgroundColor.color else colors.fontColor.color },
        fontSize = fontSize, fontStyle = if (italic) FontStyle.Italic else fontStyle,
        fontWeight = if (bold) FontWeight.Bold else fontWeight, fontFamily = fontFamily, letterSpacing = letterSpacing,
        textDecoration = textDecoration, textAlign = textAlign, lineHeight = lineHeight, overflow = overflow,
        softWrap = softWrap, maxLines = maxLines, minLines = minLines, onTextLayout = onTextLayout, style = style
    )
}

// The compiled call form: value classes unboxed, a bit set in defaults = that parameter takes its default
@JvmName("textFieldWithComposer")
fun textField(
    text: String?, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
    fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?, lineHeight: Long,
    overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int, onTextLayout: ((TextLayoutResult) -> Unit)?,
    style: TextStyle?, bold: Boolean, italic: Boolean, selected: Boolean,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeWith(composer) {
    // given(n) is true when bit n of defaults is clear, meaning the caller supplied parameter n.
    // For example, defaults = 4 makes given(2) false, so color falls back to Unspecified.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // Only bits 2, 3, 7, 10, 11, 12, 13 and 14 are consulted. Null text, modifier and style become
    // "", Modifier and LocalTextStyle.current. color is taken as Color's packed ULong value.
    // overflow is a 1-based index into the list: 2 gives Ellipsis, and 0 or anything above 5 falls
    // back to Clip.
    textField(
        text ?: "", modifier ?: Modifier, if (given(2)) Color(color.toULong()) else Color.Unspecified,
        if (given(3)) textUnit(fontSize) else TextUnit.Unspecified, fontStyle, fontWeight, fontFamily,
        if (given(7)) textUnit(letterSpacing) else TextUnit.Unspecified, textDecoration, textAlign,
        if (given(10)) textUnit(lineHeight) else TextUnit.Unspecified,
        if (given(11)) listOf(TextOverflow.Clip, TextOverflow.Ellipsis, TextOverflow.Visible, TextOverflow.StartEllipsis,
            TextOverflow.MiddleEllipsis).getOrElse(overflow - 1) { TextOverflow.Clip } else TextOverflow.Clip, if (given(12)) softWrap else true,
        if (given(13)) maxLines else Int.MAX_VALUE, if (given(14)) minLines else 1, onTextLayout,
        style ?: LocalTextStyle.current, bold, italic, selected
    )
}
