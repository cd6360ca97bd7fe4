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
import com.torvovan.timetracker.core.AppProvider
import com.torvovan.timetracker.theme.AppTheme
import com.torvovan.timetracker.theme.BrandColors
import com.torvovan.timetracker.ui.EntryList
import com.torvovan.timetracker.ui.timer.textField
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@Composable
fun TimeTrackerScreen(
    title: String,
    drawerItems: List<Any>,
    entries: List<Any>,
    modifier: Modifier = Modifier,
    navController: NavHostController = rememberNavController(),
    coroutineScope: CoroutineScope = rememberCoroutineScope(),
    drawerState: DrawerState = rememberDrawerState(DrawerValue.Closed),
    content: @Composable () -> Unit
) {
    val scope = rememberCoroutineScope()
    val appModel = AppProvider.current()
    appModel.screenState.Observe()

    val primary = AppTheme.colors.primary
    val secondary = AppTheme.colors.secondary
    val startColor = BrandColors.scheme.start.main
    val endColor = BrandColors.scheme.end.main
    val startIsDark = startColor == BrandColors.scheme.start.dark
    println("$startIsDark ${startColor == BrandColors.scheme.start.light}")
    val backgroundBrush = Brush.verticalGradient(listOf(startColor, endColor), 0f, Float.POSITIVE_INFINITY)
    val drawerBrush = Brush.verticalGradient(
        listOf(AppTheme.colors.primary, AppTheme.colors.primary),
        0f,
        Float.POSITIVE_INFINITY
    )

    val drawerModifier = Modifier.pointerInput(Unit) {}

    val statusBarPadding = remember { mutableStateOf(0.dp) }
    statusBarPadding.value = WindowInsets.statusBars.asPaddingValues().calculateTopPadding()

    // Closes the drawer on every recomposition
    scope.launch { drawerState.close() }

    val gesturesEnabled = drawerState.isOpen

    ModalNavigationDrawer(
        drawerContent = LClosure3(drawerBrush, title, drawerItems, appModel, scope, drawerState),
        modifier = drawerModifier,
        drawerState = drawerState,
        gesturesEnabled = gesturesEnabled,
        content = LClosure4(
            drawerBrush,
            drawerItems,
            scope,
            drawerState,
            appModel,
            entries,
            statusBarPadding,
            backgroundBrush,
            content
        )
    )
}

@Composable
fun ContentColumn(
    scrollable: Boolean = true,
    scrollState: ScrollState = rememberScrollState(),
    modifier: Modifier = Modifier,
    content: @Composable () -> Unit
) {
    val baseModifier = if (scrollable) modifier.verticalScroll(scrollState).imePadding() else modifier
    Column(modifier = baseModifier.padding(horizontal = 3.dp)) {
        content()
    }
}

@Composable
fun ItemSelector(
    items: List<SelectableItem>,
    itemSize: Float,
    onItem: (SelectableItem) -> Unit
) {
    var selectedIndex by remember { mutableStateOf(0) }

    EntryList(items, selectedIndex, itemSize) { item ->
        selectedIndex = items.indexOf(item)
        onItem(item)
    }
}

@Composable
fun StatusLabel(data: SnackbarData, containerColor: Color, contentColor: Color, actionColor: Color) {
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

fun readDpState(state: MutableState<Dp>): Dp = state.value
