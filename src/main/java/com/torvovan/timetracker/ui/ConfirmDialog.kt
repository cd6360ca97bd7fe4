/*
 * Builds the app's modal dialogs and an animated panel with Jetpack Compose. ConfirmDialog picks a
 * classic or danger colour pair from ThemeManager and shows a TimerCardSurface inside a platform
 * Dialog, and AppDialog and ColumnConfirmDialog are thin wrappers around it. AnimatedConfirmDialog
 * goes through ScopedContent instead, which keeps a visibility flag, a coroutine scope and a
 * shared flow. Each of ScopedContent's close paths sets the flag false, waits for AnimatedPanel's
 * 500 ms scale-out, and only then runs the close callback. The WithComposer overloads take content
 * as explicit (Composer, Int) functions and forward to the composable forms.
 */
package com.torvovan.timetracker.ui
import b.c.f.*
import b.c.f.g.*

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import b.c.f.b_2
import androidx.compose.ui.graphics.Brush
import com.a.a.c_2
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.tracker.TimerBarSurface
import com.torvovan.timetracker.ui.tracker.AnimatedPanelBox
import com.torvovan.timetracker.ui.tracker.TimerCardSurface
import com.torvovan.timetracker.ui.tracker.ColoredCardPanel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

/**
 * Shows content in a Dialog. onLongClick is both the dialog's dismiss handler and the surface's
 * long-click action, and a null onClick or onLongClick becomes an empty lambda.
 */
@Composable
fun ConfirmDialog(
  title: String? = null,
  subtitle: String? = null,
  modifier: Modifier = Modifier,
  style: ButtonStyle = ButtonStyle.classic,
  enabled: Boolean = true,
  selected: Boolean = false,
  elapsed: Long = ThemeManager.defaultColors.dialogBackgroundColor.color.value.toLong(),
  onClick: (() -> Unit)? = null,
  onLongClick: (() -> Unit)? = null,
  dismissible: Boolean = true,
  content: @Composable () -> Unit,
) {
  // Both references start with the classic pair, so any style other than classic or danger keeps
  // the classic colours.
  val containerColor = AtomicReference(ThemeManager.defaultColors.buttonBackgroundColor)
  val contentColor = AtomicReference(ThemeManager.defaultColors.buttonPressedBackgroundColor)
  if (style == ButtonStyle.classic) {
    containerColor.set(ThemeManager.defaultColors.buttonBackgroundColor)
    contentColor.set(ThemeManager.defaultColors.buttonPressedBackgroundColor)
  } else if (style == ButtonStyle.danger) {
    containerColor.set(ThemeManager.defaultColors.buttonBackgroundRedColor)
    contentColor.set(ThemeManager.defaultColors.buttonPressedBackgroundRedColor)
  }
  // Passing dismissible as both flags means false blocks back-press and outside-tap dismissal
  // together.
  Dialog(
    onDismissRequest = { onLongClick?.invoke() },
    properties = DialogProperties(dismissible, dismissible),
    content = { TimerCardSurface(modifier, selected, elapsed, enabled, { c, _ -> composeWith(c, content) }, subtitle, title, onLongClick ?: {}, containerColor, contentColor, onClick ?: {})(currentComposer, 0) },
  )
}

/**
 * Same colour choice as ConfirmDialog, but the content is hosted by ScopedContent, so opening and
 * closing animate.
 */
@Composable
fun AnimatedConfirmDialog(
  title: String? = null,
  subtitle: String? = null,
  style: ButtonStyle = ButtonStyle.classic,
  elapsed: Long = ThemeManager.defaultColors.dialogBackgroundColor.color.value.toLong(),
  enabled: Boolean = true,
  selected: Boolean,
  running: Boolean = false,
  paused: Boolean = false,
  dismissible: Boolean = false,
  onClick: () -> Unit,
  onLongClick: () -> Unit,
  content: @Composable () -> Unit,
) {
  val containerColor = AtomicReference(ThemeManager.defaultColors.buttonBackgroundColor)
  val contentColor = AtomicReference(ThemeManager.defaultColors.buttonPressedBackgroundColor)
  if (style == ButtonStyle.classic) {
    containerColor.set(ThemeManager.defaultColors.buttonBackgroundColor)
    contentColor.set(ThemeManager.defaultColors.buttonPressedBackgroundColor)
  } else if (style == ButtonStyle.danger) {
    containerColor.set(ThemeManager.defaultColors.buttonBackgroundRedColor)
    contentColor.set(ThemeManager.defaultColors.buttonPressedBackgroundRedColor)
  }
  // Here selected feeds ScopedContent's dismissible input, so when selected turns false the panel
  // hides and onLongClick runs 500 ms later. paused and dismissible set the back-press and
  // outside-tap flags.
  ScopedContent(
    onClick = onLongClick,
    enabled = paused,
    selected = dismissible,
    dismissible = selected,
    content = TimerBarSurface(running, elapsed, { c, _ -> composeWith(c, content) }, subtitle, title, onLongClick, containerColor, contentColor, onClick),
  )
}

// Hides the panel, waits for its 500 ms exit animation, then runs the callback.
suspend fun hideThenInvoke(state: MutableState<Boolean>, callback: () -> Unit) {
  // Setting the flag first starts the exit animation, so the callback runs only after the panel
  // has left the screen.
  state.value = false
  delay(500)
  callback.invoke()
}

/**
 * The 500 ms tweens must stay equal to the delay in hideThenInvoke. If they differ, the callback
 * fires before the exit animation finishes, or after a pause.
 */
@Composable
fun AnimatedPanel(
  visible: Boolean,
  content: @Composable AnimatedVisibilityScope.() -> Unit,
) {
  AnimatedVisibility(
    visible = visible,
    enter = scaleIn(tween(500)),
    exit = scaleOut(tween(500)),
    content = content,
  )
}

/**
 * Hosts animated content whose every close request, whether a flow emission, an external
 * dismissible=false or a dialog dismiss, goes through hideThenInvoke.
 */
@Composable
private fun ScopedContent(
  onClick: () -> Unit,
  contentPadding: b_2 = b_2.e(),
  enabled: Boolean = false,
  selected: Boolean = false,
  dismissible: Boolean,
  content: (DismissController, Composer, Int) -> Unit,
) {
  val flow = remember { MutableSharedFlow<Unit>() }
  val scope = rememberCoroutineScope()
  val state = remember { mutableStateOf(false) }
  // The flag starts false and is set true from an effect, so the first frame is hidden and
  // AnimatedVisibility plays the enter animation.
  LaunchedEffect(Unit) {
    launch { state.value = true }
    // collect handles emissions one at a time, so a second close request waits until the previous
    // hide-and-callback has finished.
    launch { flow.collect { hideThenInvoke(state, onClick) } }
  }
  // Closing the panel from outside runs the same hide-then-callback sequence.
  LaunchedEffect(dismissible) {
    // This effect also runs on first composition, so starting with dismissible false triggers the
    // close sequence at once.
    if (!dismissible) {
      hideThenInvoke(state, onClick)
    }
  }
  // onDismissRequest cannot suspend, so it launches the sequence in the remembered scope.
  // AnimatedPanelBox receives the same flag, scope and flow that the effects above use.
  Dialog(
    onDismissRequest = { scope.launch { hideThenInvoke(state, onClick) } },
    properties = DialogProperties(enabled, selected, false),
    content = { AnimatedPanelBox(contentPadding, state, content, scope, flow)(currentComposer, 0) },
  )
}

/**
 * Wraps content in ColoredCardPanel with a theme gradient background.
 */
@Composable
fun ColoredCard(
  modifier: Modifier = Modifier,
  onClick: (() -> Unit)? = null,
  content: @Composable () -> Unit,
) {
  // With no start or end given, the gradient runs across the full width, from
  // brushBackground1Color on the left to brushBackground2Color on the right.
  val brush = Brush.horizontalGradient(
    listOf(
      ThemeManager.defaultColors.brushBackground1Color.color,
      ThemeManager.defaultColors.brushBackground2Color.color,
    )
  )
  c_2.a(c_2.a(true), content = ColoredCardPanel(modifier, brush, { c, _ -> composeWith(c, content) }))
}

// The compiled call form
@JvmName("AnimatedPanelWithComposer")
fun AnimatedPanel(visible: Boolean, content: (AnimatedVisibilityScope, Composer, Int) -> Any?, composer: Composer, changed: Int) =
  composeWith(composer) { AnimatedPanel(visible) { content(this, currentComposer, 0) } }

/**
 * Each bit in defaults marks a parameter that falls back to its default.
 */
@JvmName("AnimatedConfirmDialogWithComposer")
fun AnimatedConfirmDialog(
  title: String?, subtitle: String?, style: ButtonStyle?, elapsed: Long, enabled: Boolean, selected: Boolean, running: Boolean,
  paused: Boolean, dismissible: Boolean, onClick: () -> Unit, onLongClick: () -> Unit, content: (Composer, Int) -> Any?,
  composer: Composer, changed: Int, changed1: Int, defaults: Int,
) = composeWith(composer) {
  // given(bit) is true when the bit is clear, meaning the caller supplied that argument.
  fun given(bit: Int) = defaults and (1 shl bit) == 0
  // For example, defaults = 272 sets bits 4 and 8, so enabled becomes true and dismissible becomes
  // false whatever was passed, while elapsed, running and paused use the passed values. A null
  // style becomes classic.
  AnimatedConfirmDialog(
    title, subtitle, style ?: ButtonStyle.classic,
    if (given(3)) elapsed else ThemeManager.defaultColors.dialogBackgroundColor.color.value.toLong(),
    !given(4) || enabled, selected, given(6) && running, given(7) && paused, given(8) && dismissible, onClick, onLongClick,
  ) { content(currentComposer, 0) }
}

// The confirm dialog with a confirm button only (title); content in the compiled call form
@Composable
fun AppDialog(
    title: String? = null,
    modifier: Modifier = Modifier,
    onConfirm: () -> Unit = {},
    onDismiss: () -> Unit = {},
    content: (Composer, Int) -> Unit,
) = ConfirmDialog(title, null, modifier, onClick = onConfirm, onLongClick = onDismiss) { content(currentComposer, 0) }

// The confirm dialog with its content in a column, scrollable on request
@Composable
fun ColumnConfirmDialog(
    title: String? = null,
    subtitle: String? = null,
    style: ButtonStyle = ButtonStyle.classic,
    onSave: () -> Unit = {},
    onClose: () -> Unit = {},
    scrollable: Boolean = false,
    content: (Composer, Int) -> Unit,
) = ConfirmDialog(title, subtitle, style = style, onClick = onSave, onLongClick = onClose) {
    // The scroll state is remembered, so the scroll position survives recomposition. Without
    // scrollable, the Column gets a plain Modifier.
    Column(if (scrollable) Modifier.verticalScroll(rememberScrollState()) else Modifier) {
        content(currentComposer, 0)
    }
}
