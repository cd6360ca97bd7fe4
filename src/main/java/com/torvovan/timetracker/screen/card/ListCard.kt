/*
 * Wraps CardContent in a full-width clickable box. It chooses the avatar shape and turns the typed
 * arguments into the positional, untyped form that CardContent takes.
 */
package com.torvovan.timetracker.screen.card

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.theme2.ThemeManager
import kotlin.jvm.internal.Ref

// A list row: avatar (round or rounded square) with its number or leading content, texts, content, description,
// progress and action bar; the body is CardContent
@Composable
fun ListCard(
    index: Int?,
    trackColor: Long,
    round: Boolean,
    color: Color = ThemeManager.defaultColors.cardBackground.color,
    leadingContent: (Composer, Int) -> Unit,
    avatarSize: Dp,
    selected: Boolean,
    secondaryText: String?,
    subtitle: String?,
    content: ((Boolean, Composer, Int) -> Unit)?,
    description: String,
    progress: Float?,
    actionBarContent: (Boolean, Composer, Int) -> Unit,
    onClick: () -> Unit,
) {
    // The shape is held in a Ref, so CardContent receives a holder rather than the shape itself.
    val shape = Ref.ObjectRef<Any?>()
    // Round gives a circle; otherwise the avatar is a square with 10 dp corners.
    shape.element = if (round) CircleShape else RoundedCornerShape(10.dp)
    Box(Modifier.fillMaxWidth().clickable(onClick = onClick)) {
        // Arguments go by position in CardContent's own order, not ListCard's. The avatar size
        // goes as a raw Float and the colour's packed bits as a Long. A null secondary text
        // becomes "", and the content lambdas are cast to untyped Function3.
        @Suppress("UNCHECKED_CAST")
        CardContent(
            avatarSize.value, selected, shape, color.value.toLong(), index, leadingContent, subtitle,
            content as Function3<Any?, Any?, Any?, *>?, secondaryText ?: "", description, progress,
            actionBarContent as Function3<Any?, Any?, Any?, *>, trackColor
        ).invoke(currentComposer, 0)
    }
}
