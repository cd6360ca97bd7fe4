/*
 * Builds the main screen shell around a modal navigation drawer and adds small helpers for a
 * scrolling column, a tab-style item selector and a snackbar label. TimeTrackerScreen turns theme
 * colors into brushes and keeps the status bar inset in remembered state. It passes these, with
 * the app model and drawer state, to the sheet and main drawer parts. The functions at the end
 * take an explicit Composer and fill in defaults for null arguments before calling the composable
 * forms.
 */
package com.torvovan.timetracker.ui2

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.material3.ModalNavigationDrawer
import androidx.compose.material3.SnackbarData
import androidx.compose.material3.rememberDrawerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import com.torvovan.timetracker.di.ServiceLocator
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.MenuTabBar
import com.torvovan.timetracker.ui.composeWith
import com.torvovan.timetracker.ui.timer.textField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TimeTrackerScreen(
    title: String,
    drawerItems: List<MenuItem>,
    entries: List<MenuItem>,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    content: @Composable () -> Unit
) {
    // This scope, not the coroutineScope parameter, launches the drawer close and is handed to
    // both drawer parts.
    val scope = rememberCoroutineScope()
    val appModel = ServiceLocator.getComponent()
    appModel.appViewModel.collectUiState()

    val primary = ThemeManager.defaultColors.backgroundColor.color
    val secondary = ThemeManager.defaultColors.lightBackgroundColor.color
    val startColor = ThemeManager.defaultColors.brushBackground1Color.color
    val endColor = ThemeManager.defaultColors.brushBackground2Color.color
    // True when the first gradient color equals the dark variant of its theme entry.
    val startIsDark = startColor == ThemeManager.defaultColors.brushBackground1Color.dark
    println("$startIsDark ${startColor == ThemeManager.defaultColors.brushBackground1Color.light}")
    // An end of Float.POSITIVE_INFINITY stretches the gradient to the bottom of the area it fills.
    val backgroundBrush = Brush.verticalGradient(listOf(startColor, endColor), 0f, Float.POSITIVE_INFINITY)
    // Two equal stops give a solid fill while keeping the Brush type the drawer parts take.
    val drawerBrush = Brush.verticalGradient(
        listOf(primary, primary),
        0f,
        Float.POSITIVE_INFINITY
    )

    val drawerModifier = Modifier.pointerInput(Unit) {}

    // One MutableState object survives recompositions, and the next line rewrites it with the
    // current top inset, so readers such as readDpState see the latest height.
    val statusBarPadding = remember { mutableStateOf(0.dp) }
    statusBarPadding.value = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Closes the drawer on every recomposition where it is open: closing a closed one still animates, and recomposes again
    if (drawerState.isOpen)
    scope.launch { drawerState.close() }

    // Swipes work only while the drawer is open, so it cannot be dragged open from closed.
    val gesturesEnabled = drawerState.isOpen

    // Each slot calls a function that returns a two-argument lambda, passing the current composer
    // and 0.
    ModalNavigationDrawer(
        drawerContent = { DrawerSheetContent(drawerBrush, title, drawerItems, appModel, scope, drawerState)(currentComposer, 0) },
        modifier = drawerModifier,
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        content = { DrawerMainContent(
            drawerBrush,
            drawerItems,
            scope,
            drawerState,
            appModel,
            entries,
            statusBarPadding,
            backgroundBrush,
            { c, _ -> composeWith(c, content) }
        )(currentComposer, 0) }
    )
}

@Composable
fun ContentColumn(
    scrollable: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    // imePadding keeps the scrolling content above the on-screen keyboard; without scrolling, the
    // caller's modifier is used unchanged.
    val baseModifier = if (scrollable) modifier.verticalScroll(scrollState).imePadding() else modifier
    // The padding comes after verticalScroll, so the 3 dp inset lies inside the scrolled area.
    Column(modifier = baseModifier.padding(horizontal = 3.dp)) {
        content()
    }
}

@Composable
fun ItemSelector(
    items: List<MenuItem>,
    itemSize: Dp,
    onItem: (MenuItem) -> Unit
) {
    var selectedIndex by remember { mutableStateOf(0) }

    // For items [A, B, C], tapping C stores 2; an item equal to no entry stores -1. The index
    // changes before onItem runs.
    MenuTabBar(items, selectedIndex, itemSize) { item ->
        selectedIndex = items.indexOf(item)
        onItem(item)
    }
}

@Composable
fun StatusLabel(data: SnackbarData, containerColor: Color, contentColor: Color, actionColor: Color) {
    // The 16 dp margin comes first, then the clip to 10 dp corners, so the half-transparent white
    // background follows the rounded shape.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .clip(RoundedCornerShape(10.dp))
            .background(Color(0x80FFFFFF))
    ) {
        Column(modifier = Modifier.padding(10.dp)) {
            textField(data.visuals.message, color = Color.DarkGray)
        }
    }
}

/**
 * Throws ClassCastException when the state holds anything but a Dp.
 */
fun readDpState(state: MutableState<*>): Dp = state.value as Dp

// The compiled call forms
@JvmName("TimeTrackerScreenWithComposer")
fun TimeTrackerScreen(
    title: String, drawerItems: List<*>, entries: List<*>, modifier: Modifier?, navController: NavHostController?,
    coroutineScope: CoroutineScope?, drawerState: DrawerState?, content: (Composer, Int) -> Any?,
    composer: Composer, changed: Int, defaults: Int,
) = composeWith(composer) {
    // Because of erasure the list casts are unchecked, so a wrong element type fails only when an
    // element is used.
    @Suppress("UNCHECKED_CAST")
    TimeTrackerScreen(
        title, drawerItems as List<MenuItem>, entries as List<MenuItem>, modifier ?: Modifier,
        navController ?: rememberNavController(), coroutineScope ?: rememberCoroutineScope(),
        drawerState ?: rememberDrawerState(DrawerValue.Closed)
    ) { content(currentComposer, 0) }
}

@JvmName("ItemSelectorWithComposer")
fun ItemSelector(items: List<MenuItem>, itemSize: Dp, onItem: (MenuItem) -> Unit, composer: Composer, changed: Int) =
    composeWith(composer) { ItemSelector(items, itemSize, onItem) }

@JvmName("StatusLabelWithComposer")
fun StatusLabel(data: SnackbarData, containerColor: Long, contentColor: Long, actionColor: Long, composer: Composer, changed: Int) =
    composeWith(composer) {
        // Color(ULong) reads the Long bits as Compose's packed color value, not as an ARGB number.
        StatusLabel(data, Color(containerColor.toULong()), Color(contentColor.toULong()), Color(actionColor.toULong()))
    }
