/*
 * Maps the screen-facing helpers onto the timer-package composables. Plain text and links go to
 * textField, and headings go to TimeEntryCard with a bitmask. The Composer-taking overloads wrap
 * the composable ones through composeWith.
 */
package com.torvovan.timetracker.ui.common

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import com.torvovan.timetracker.delayedclicks.bindOnClick
import com.torvovan.timetracker.g.WebUtils
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.ActionItem
import com.torvovan.timetracker.ui.TitleText
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.TimeEntryCard
import com.torvovan.timetracker.ui.timer.textField

// The text, title and link names the screens use, on ui.timer.textField, ui.timer.TimeEntryCard and ui.TitleText

typealias TextType = DialogStyle

typealias HeaderAction = ActionItem

@Composable
fun AppText(text: String, modifier: Modifier = Modifier) = textField(text, modifier)

// A heading row; showBackButton is accepted for the callers, the heading has no back action of its own
@Composable
fun Title(
    text: String,
    modifier: Modifier = Modifier,
    textType: TextType = TextType.h1,
    showDivider: Boolean = false,
    showBackButton: Boolean = false,
    actions: List<ActionItem> = emptyList(),
    showTrailingContent: Boolean = false,
    trailingContent: (@Composable () -> Unit)? = null,
) {
    // The caller's modifier goes on the Column; the card itself gets a bare Modifier.
    Column(modifier) {
        // Trailing content is used only when showTrailingContent is true; otherwise it is treated
        // as absent.
        val trailing = trailingContent?.takeIf { showTrailingContent }
        // The trailing composable is adapted to the (Composer, Int) form through composeWith. The
        // two masks differ only in bit 12 (0x1000), which is the trailing argument's position and
        // is set only when there is no trailing content.
        TimeEntryCard(
            text, Modifier, textType, false, TextStyle.Default, false, true, false, false, actions, Modifier, false,
            trailing?.let { { c: Composer, _: Int -> composeWith(c, it) } }, currentComposer, 0, 0,
            if (trailing == null) 0x1df8 else 0xdf8
        )
        // The divider sits under the card, inside the same Column.
        if (showDivider) {
            HorizontalDivider()
        }
    }
}

/**
 * Shows the URL itself when no text is given, and clicks open the URL. The text is underlined, and
 * its colour defaults to the button background colour.
 */
@Composable
fun LinkText(
    url: String,
    text: String? = null,
    modifier: Modifier = Modifier,
    fontWeight: FontWeight? = null,
    color: Color? = null,
) = textField(
    text ?: url, modifier.bindOnClick { WebUtils.openUrl(url) }, color ?: ThemeManager.defaultColors.buttonBackgroundColor.color,
    fontWeight = fontWeight, textDecoration = TextDecoration.Underline
)

/**
 * For callers holding the composer: a null modifier becomes Modifier, and changed and defaults are
 * ignored.
 */
@JvmName("LinkTextWithComposer")
fun LinkText(
    url: String, text: String?, modifier: Modifier?, fontWeight: FontWeight?, color: Color?, composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) { LinkText(url, text, modifier ?: Modifier, fontWeight, color) }

object Link {
    /**
     * Forwards every argument unchanged to the Composer-taking LinkText.
     */
    fun render(url: String, text: String?, modifier: Modifier?, fontWeight: FontWeight?, color: Color?, composer: Composer, changed: Int, defaults: Int) =
        LinkText(url, text, modifier, fontWeight, color, composer, changed, defaults)
}

/**
 * Passes its arguments straight to TitleText.
 */
fun Separator(text: String?, height: Float, modifier: Modifier?, composer: Composer, changed: Int, defaults: Int) =
    TitleText(text, height, modifier, composer, changed, defaults)
