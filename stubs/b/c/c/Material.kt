// Bridge: b.c.c = androidx.compose.material under its shrunk-build names (Scaffold bS, Surface cW, Icon bj, Text dd, menus).
package b.c.c

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalTextStyle
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.ScaffoldState
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.PopupProperties

/** Runs a library composable with the composer in hand, as the compiled callers do, and returns its value. */
internal fun <T> Composer.call(block: @Composable () -> T): T {
    var result: Any? = null
    val body: @Composable () -> Unit = { result = block() }
    (body as ComposableLambda).invoke(this, 0)
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/** A compiled slot `(Composer, Int) -> Unit` as the `@Composable () -> Unit` the library takes. */
internal fun ((Composer, Int) -> Any?).slot(): @Composable () -> Unit = { this(currentComposer, 0) }

/** A packed Color as the compiled callers pass it. */
internal fun color(value: Long) = Color(value.toULong())

typealias cB = SnackbarHostState
typealias ButtonElevation = androidx.compose.material.ButtonElevation

/** ButtonDefaults: `elevation()`, and `a` = ContentPadding. */
object ButtonDefaults {
    val a: PaddingValues get() = androidx.compose.material.ButtonDefaults.ContentPadding

    @Composable
    fun elevation(): ButtonElevation = androidx.compose.material.ButtonDefaults.elevation()
}

@Composable
fun Surface(
    modifier: Modifier = Modifier,
    shape: Shape = RectangleShape,
    color: Color = MaterialTheme.colors.surface,
    contentColor: Color = contentColorFor(color),
    border: BorderStroke? = null,
    elevation: Dp = Dp(0f),
    content: @Composable () -> Unit,
) = androidx.compose.material.Surface(modifier, shape, color, contentColor, border, elevation, content)

/** DropdownMenuItem. */
object aq {
    // Unlike the library's DropdownMenuItem, which applies contentPadding, this stub ignores it.
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, contentPadding: PaddingValues?,
        interactionSource: MutableInteractionSource?, content: (RowScope, Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        DropdownMenuItem(onClick, modifier ?: Modifier, default and 4 != 0 || enabled, interactionSource = interactionSource) {
            content(this, currentComposer, 0)
        }
    }
}

/** DropdownMenu. */
object bC {
    /**
     * Unlike the library's DropdownMenu, which applies offset, scrollState and properties, this
     * stub ignores all three.
     */
    fun a(
        expanded: Boolean, onDismissRequest: () -> Unit, modifier: Modifier?, offset: Long, scrollState: ScrollState?,
        properties: PopupProperties?, content: (ColumnScope, Composer, Int) -> Any?,
        composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        DropdownMenu(expanded, onDismissRequest, modifier ?: Modifier) { content(this, currentComposer, 0) }
    }
}

/** Scaffold. */
object bS {
    /**
     * Unlike the library's Scaffold, this stub drops floatingActionButton, its position and
     * docking, every drawer argument and contentColor. So no button or drawer is shown, and the
     * content colour always follows the background.
     */
    fun a(
        modifier: Modifier?, scaffoldState: ScaffoldState?, topBar: ((Composer, Int) -> Any?)?,
        bottomBar: ((Composer, Int) -> Any?)?, snackbarHost: ((SnackbarHostState, Composer, Int) -> Any?)?,
        floatingActionButton: ((Composer, Int) -> Any?)?, floatingActionButtonPosition: Int,
        isFloatingActionButtonDocked: Boolean, drawerContent: ((ColumnScope, Composer, Int) -> Any?)?,
        drawerGesturesEnabled: Boolean, drawerShape: Shape?, drawerElevation: Float, drawerBackgroundColor: Long,
        drawerContentColor: Long, drawerScrimColor: Long, backgroundColor: Long, contentColor: Long,
        content: (PaddingValues, Composer, Int) -> Any?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.call {
        Scaffold(
            modifier ?: Modifier,
            scaffoldState ?: rememberScaffoldState(),
            topBar = { topBar?.invoke(currentComposer, 0) },
            bottomBar = { bottomBar?.invoke(currentComposer, 0) },
            snackbarHost = { if (snackbarHost != null) snackbarHost(it, currentComposer, 0) else SnackbarHost(it) },
            backgroundColor = if (default and 0x8000 != 0) MaterialTheme.colors.background else color(backgroundColor),
        ) { content(it, currentComposer, 0) }
    }
}

/** IconButton. */
object bh {
    fun a(
        onClick: () -> Unit, modifier: Modifier?, enabled: Boolean, interactionSource: MutableInteractionSource?,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        IconButton(onClick, modifier ?: Modifier, default and 4 != 0 || enabled, interactionSource) {
            content(currentComposer, 0)
        }
    }
}

/** Icon(ImageVector). */
object bj {
    fun a(
        imageVector: ImageVector, contentDescription: String?, modifier: Modifier?, tint: Long,
        composer: Composer, changed: Int, default: Int,
    ) = composer.call { Icon(imageVector, contentDescription, modifier ?: Modifier, color(tint)) }

    @Composable
    fun a(imageVector: ImageVector, contentDescription: String?, modifier: Modifier, tint: Long) =
        Icon(imageVector, contentDescription, modifier, color(tint))
}

/** Surface. */
object cW {
    fun a(
        modifier: Modifier?, shape: Shape?, color: Long, contentColor: Long, border: BorderStroke?, elevation: Float,
        content: (Composer, Int) -> Any?, composer: Composer, changed: Int, default: Int,
    ) = composer.call {
        val surfaceColor = if (default and 4 != 0) MaterialTheme.colors.surface else color(color)
        androidx.compose.material.Surface(
            modifier ?: Modifier, shape ?: RectangleShape, surfaceColor,
            if (default and 8 != 0) contentColorFor(surfaceColor) else color(contentColor), border, Dp(elevation),
        ) { content(currentComposer, 0) }
    }
}

/** Text(String). */
object dd {
    /**
     * Only text, modifier, fontStyle, fontWeight, fontFamily, textDecoration, textAlign and style
     * reach Text here. The library's Text applies color, fontSize, letterSpacing, lineHeight,
     * overflow, softWrap, maxLines, minLines and onTextLayout, but this stub drops all of them.
     */
    fun a(
        text: String, modifier: Modifier?, color: Long, fontSize: Long, fontStyle: FontStyle?, fontWeight: FontWeight?,
        fontFamily: FontFamily?, letterSpacing: Long, textDecoration: TextDecoration?, textAlign: TextAlign?,
        lineHeight: Long, overflow: Int, softWrap: Boolean, maxLines: Int, minLines: Int,
        onTextLayout: ((TextLayoutResult) -> Unit)?, style: TextStyle?,
        composer: Composer, changed: Int, changed1: Int, default: Int,
    ) = composer.call {
        Text(
            text, modifier ?: Modifier, fontStyle = fontStyle, fontWeight = fontWeight, fontFamily = fontFamily,
            textDecoration = textDecoration, textAlign = textAlign, style = style ?: LocalTextStyle.current,
        )
    }
}
