/*
 * Forwards for the ui.core names. TitleBar calls TimeEntryCard's compiled form with mask 0xbf8,
 * which leaves bits 0–2, 10 and 12 clear, so title, a plain Modifier, textType, the caller's
 * modifier (used as the row modifier) and the content are used. Bits 3–9 and 11 hand the remaining
 * parameters to TimeEntryCard's own defaults. Content is bridged back to a @Composable call
 * through composeWith.
 */
package com.torvovan.timetracker.ui.core

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.TextUnit
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.DialogStyle
import com.torvovan.timetracker.ui.timer.TimeEntryCard
import com.torvovan.timetracker.ui.timer.textField

// The names the screens use from ui.core, on ui.common.ActionButton, ui.timer.textField and ui.timer.TimeEntryCard

typealias TextType = DialogStyle

@Composable
fun ActionButton(text: String, onClick: () -> Unit, fontSize: TextUnit = TextUnit.Unspecified) =
    com.torvovan.timetracker.ui.common.ActionButton(text, onClick, fontSize)

@Composable
fun BodyText(text: String) = textField(text)

@Composable
fun TitleBar(title: String, textType: TextType = TextType.h1, modifier: Modifier = Modifier, content: @Composable () -> Unit) =
    TimeEntryCard(
        title, Modifier, textType, false, TextStyle.Default, false, true, false, false, emptyList<Any>(), modifier, false,
        { c: Composer, _: Int -> composeWith(c, content) }, currentComposer, 0, 0, 0xbf8
    )
