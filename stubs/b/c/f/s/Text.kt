// Bridge: obfuscated names of androidx.compose.ui.text (AnnotatedString, TextStyle) handed on to the real library.
package b.c.f.s

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shadow
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.PlatformTextStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.LocaleList
import androidx.compose.ui.text.style.BaselineShift
import androidx.compose.ui.text.style.LineHeightStyle
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextGeometricTransform
import androidx.compose.ui.text.style.TextIndent
import androidx.compose.ui.text.style.TextMotion
import b.c.f.box

typealias bb = TextStyle

// AnnotatedString(text, spanStyles, paragraphStyles) in its compiled $default form.
fun a_2(text: String, spanStyles: Any?, paragraphStyles: Any?, defaults: Int): AnnotatedString = AnnotatedString(text)

/** fontSize, unboxed. */
fun TextStyle.i(): Long = b.c.f.unbox(fontSize) as Long

// TextStyle(...) and TextStyle.copy(...) in their compiled $default forms: a set bit in defaults keeps the default.
fun bb(
    color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?, fontSynthesis: FontSynthesis?,
    fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long, baselineShift: BaselineShift?,
    textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?, background: Long,
    textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: Int, textDirection: Int,
    lineHeight: Long, textIndent: TextIndent?, platformStyle: PlatformTextStyle?, lineHeightStyle: LineHeightStyle?,
    lineBreak: Int, hyphens: Int, textMotion: TextMotion?, defaults: Int,
): TextStyle = TextStyle.a(
    TextStyle.Default, color, fontSize, fontWeight, fontStyle, fontSynthesis, fontFamily, fontFeatureSettings,
    letterSpacing, baselineShift, textGeometricTransform, localeList, background, textDecoration, shadow, drawStyle,
    textAlign, textDirection, lineHeight, textIndent, platformStyle, lineHeightStyle, lineBreak, hyphens, textMotion,
    defaults,
)

fun TextStyle.Companion.a(
    style: TextStyle, color: Long, fontSize: Long, fontWeight: FontWeight?, fontStyle: FontStyle?,
    fontSynthesis: FontSynthesis?, fontFamily: FontFamily?, fontFeatureSettings: String?, letterSpacing: Long,
    baselineShift: BaselineShift?, textGeometricTransform: TextGeometricTransform?, localeList: LocaleList?,
    background: Long, textDecoration: TextDecoration?, shadow: Shadow?, drawStyle: DrawStyle?, textAlign: Int,
    textDirection: Int, lineHeight: Long, textIndent: TextIndent?, platformStyle: PlatformTextStyle?,
    lineHeightStyle: LineHeightStyle?, lineBreak: Int, hyphens: Int, textMotion: TextMotion?, defaults: Int,
): TextStyle {
    fun set(bit: Int) = defaults and (1 shl bit) == 0
    return style.copy(
        color = if (set(0)) Color(color.toULong()) else style.color,
        fontSize = if (set(1)) box(fontSize) else style.fontSize,
        fontWeight = if (set(2)) fontWeight else style.fontWeight,
        fontStyle = if (set(3)) fontStyle else style.fontStyle,
        fontSynthesis = if (set(4)) fontSynthesis else style.fontSynthesis,
        fontFamily = if (set(5)) fontFamily else style.fontFamily,
        fontFeatureSettings = if (set(6)) fontFeatureSettings else style.fontFeatureSettings,
        letterSpacing = if (set(7)) box(letterSpacing) else style.letterSpacing,
        baselineShift = if (set(8)) baselineShift else style.baselineShift,
        textGeometricTransform = if (set(9)) textGeometricTransform else style.textGeometricTransform,
        localeList = if (set(10)) localeList else style.localeList,
        background = if (set(11)) Color(background.toULong()) else style.background,
        textDecoration = if (set(12)) textDecoration else style.textDecoration,
        shadow = if (set(13)) shadow else style.shadow,
        drawStyle = if (set(14)) drawStyle else style.drawStyle,
        textAlign = if (set(15)) box(textAlign) else style.textAlign,
        textDirection = if (set(16)) box(textDirection) else style.textDirection,
        lineHeight = if (set(17)) box(lineHeight) else style.lineHeight,
        textIndent = if (set(18)) textIndent else style.textIndent,
        platformStyle = if (set(19)) platformStyle else style.platformStyle,
        lineHeightStyle = if (set(20)) lineHeightStyle else style.lineHeightStyle,
        lineBreak = if (set(21)) box(lineBreak) else style.lineBreak,
        hyphens = if (set(22)) box(hyphens) else style.hyphens,
        textMotion = if (set(23)) textMotion else style.textMotion,
    )
}
