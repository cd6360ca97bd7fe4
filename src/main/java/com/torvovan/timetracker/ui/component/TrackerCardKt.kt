/*
 * Draws a focus-driven card around caller content and reports focus changes to the caller as item
 * callbacks. Focus is the only thing that changes the card's chosen state. That state then sets
 * the scale, the border colour, the optional content background, and the flag passed to content.
 * The second overload takes the compiled call form and a defaults bitmask, rebuilds the omitted
 * arguments and forwards everything to the first.
 */
package com.torvovan.timetracker.ui.component
import b.c.f.s.b.*

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.ui.composeWith

@Composable
fun <T> TrackerCard(
    modifier: Modifier = Modifier,
    item: T,
    enabled: Boolean = false,
    selected: Boolean = true,
    color: Shape = RectangleShape,
    borderColor: Color = ThemeManager.defaultColors.buttonBackgroundColor.color,
    contentColor: Color = Color.Unspecified,
    onClick: (T) -> Unit = {},
    onLongClick: (T) -> Unit = {},
    onDoubleClick: (T) -> Unit = {},
    content: @Composable (Boolean) -> Unit,
) {
    val isEnabled = enabled
    // Written only by the focus listener below; starts false, so a new card is unscaled and has a
    // transparent border until it gains focus.
    var isChosen by remember { mutableStateOf(false) }
    // The card grows by 10% (scale 1.1) only while it is both enabled and chosen; otherwise the
    // scale is 1.
    val factorCard by remember { mutableStateOf(1.1) }
    val activeColor = ThemeManager.defaultColors.fontColor.color
    val disableColor = ThemeManager.defaultColors.buttonBackgroundRedColor.color
    var textcolor by remember { mutableStateOf(activeColor) }
    var textStyle by remember { mutableStateOf(TextStyle()) }
    var textSmallColor by remember { mutableStateOf(Color.Transparent) }
    // These remember blocks have no keys, so each card keeps the theme dimensions it read on first
    // composition even if ThemeManager values change later.
    var borderWidth by remember { mutableStateOf(ThemeManager.defaultDimensions.itemMarginLeftRight.value) }
    var margins by remember { mutableStateOf(ThemeManager.defaultDimensions.itemMarginTopBottom.value) }
    var padding by remember { mutableStateOf(ThemeManager.defaultDimensions.sectionItemBorderWidth.value) }
    var radius by remember { mutableStateOf(ThemeManager.defaultDimensions.sectionItemBorderRadius.value) }
    Surface(
        modifier = (
            modifier
                .graphicsLayer(scaleX = if (isEnabled && isChosen) factorCard.toFloat() else 1f, scaleY = if (isEnabled && isChosen) factorCard.toFloat() else 1f)
                .run {
                    // A selected card gets no outer spacing. An unselected one gets 16dp
                    // horizontal padding plus top/bottom margins and extra end spacing, all
                    // applied before the border so the border sits inside that spacing.
                    if (selected) this
                    else this.padding(horizontal = 16.dp)
                        .padding(top = margins, start = 0.dp, bottom = margins, end = borderWidth)
                }
                .border(
                    width = padding,
                    color = if (isChosen) textSmallColor else Color.Transparent,
                    shape = if (color == CircleShape) RoundedCornerShape(100) else RoundedCornerShape(radius)
                )
                .background(Color.Transparent)
                .run {
                    // Only unselected cards are clipped to the rounded radius.
                    if (selected) this
                    else this.clip(RoundedCornerShape(radius))
                }
                .run {
                    // A background fill appears only while chosen and only when the caller passed
                    // a real contentColor; with the default Unspecified the card stays
                    // transparent.
                    if (isChosen) {
                        if (!(contentColor == Color.Unspecified))
                            this.background(contentColor, RoundedCornerShape(10.dp))
                        else this
                    } else this
                }
                // Focus decides whether the card counts as chosen and how it is styled
                .onFocusChanged { focusState ->
                    textcolor = if (focusState.isFocused) disableColor else activeColor
                    // Gaining focus styles the card, marks it chosen and calls onClick(item).
                    // Losing focus undoes that and calls onLongClick(item), so each transition
                    // reaches the caller as one callback.
                    when (focusState.isFocused) {
                        true -> {
                            textStyle = TextStyle(fontSize = 20.sp, fontWeight = b.c.f.s.b.q.h())
                            textSmallColor = borderColor
                            isChosen = true
                            onClick(item)
                        }

                        false -> {
                            textStyle = TextStyle(fontSize = 15.sp)
                            textSmallColor = Color.Transparent
                            isChosen = false
                            onLongClick(item)
                        }
                    }
                }
        ).bindOnClick {
            // The double-click callback receives the same item; it is attached through bindOnClick
            // rather than through focus.
            onDoubleClick(item)
        },
        shape = color,
        color = Color.Transparent
    ) {
        // Passing isChosen lets the content restyle itself to match the card's focus.
        content(isChosen)
    }
}

// The compiled call form: colours unboxed, a bit set in defaults = that parameter takes its default
@JvmName("TrackerCardWithComposer")
fun <T> TrackerCard(
    modifier: Modifier?, item: T, enabled: Boolean, selected: Boolean, color: Shape?, borderColor: Long, contentColor: Long,
    onClick: ((T) -> Unit)?, onLongClick: ((T) -> Unit)?, onDoubleClick: ((T) -> Unit)?, content: (Boolean, Composer, Int) -> Any?,
    composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeWith(composer) {
    // True when the bit is clear, i.e. the caller supplied that argument. For example, defaults =
    // 0b100100 sets bits 2 and 5, so enabled becomes false and borderColor falls back to the theme
    // colour.
    fun given(bit: Int) = defaults and (1 shl bit) == 0
    // Only bits 2, 3, 5 and 6 are read. Null modifier, shape and callbacks fall back on their own,
    // and content is adapted by supplying currentComposer with a changed mask of 0.
    TrackerCard(
        modifier ?: Modifier, item, given(2) && enabled, !given(3) || selected, color ?: RectangleShape,
        if (given(5)) Color(borderColor.toULong()) else ThemeManager.defaultColors.buttonBackgroundColor.color,
        if (given(6)) Color(contentColor.toULong()) else Color.Unspecified,
        onClick ?: {}, onLongClick ?: {}, onDoubleClick ?: {}
    ) { content(it, currentComposer, 0) }
}
