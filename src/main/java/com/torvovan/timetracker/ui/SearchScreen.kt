/*
 * Provides a searchable selection list for a DropdownState. SearchPanel shows it inside a
 * ConfirmDialog only while the state is expanded, and closes it on click or long click.
 * SearchScreen passes the state's items to SearchResults along with a callback that does nothing.
 * SearchResults holds the typed text and a remembered list of SelectableItem rows, which an effect
 * rebuilds on each text change. Each row is drawn as a ToggleSwitch that starts checked only for
 * the state's current selection.
 */
package com.torvovan.timetracker.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.input.InputField
import com.torvovan.timetracker.ui.timer.ToggleSwitch
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.launch

@Composable
fun SearchPanel(dropdownState: DropdownState, title: String, textProvider: (Any?) -> String) {
    // Nothing is composed while collapsed; both click handlers only reset expanded, which removes
    // the dialog on the next recomposition.
    if (dropdownState.expanded) {
        ConfirmDialog(
            title = null,
            subtitle = null,
            style = ButtonStyle.classic,
            onLongClick = { dropdownState.expanded = false },
            onClick = { dropdownState.expanded = false },
            content = { SearchDialogContent(title, dropdownState, textProvider)() },
        )
    }
}

@Composable
fun SearchScreen(dropdown: DropdownState, textProvider: (Any?) -> String) {
    // Remembered so the same no-op lambda instance is passed on every recomposition.
    val onItemSelected = remember { { _: Any? -> } }
    SearchResults(
        dropdown, dropdown.items, "Search", textProvider, onItemSelected
    )
}

@Composable
private fun SearchResults(
    dropdown: DropdownState,
    list: List<Any?>,
    title: String,
    textProvider: (Any?) -> String,
    onItemSelected: (Any?) -> Unit
) {
    // The wrapper is created anew on each composition, but the list inside is remembered, so the
    // rows survive recomposition.
    val results = AtomicReference<SnapshotStateList<SelectableItem>?>(
        remember { mutableStateListOf<SelectableItem>() }
    )
    var searchText by remember { mutableStateOf("") }

    // Rebuilds the visible items whenever the search text changes
    LaunchedEffect(searchText) {
        // Clearing first means each keystroke replaces the rows instead of appending to them.
        results.get()!!.clear()
        // Matching keeps an item when its text contains the search text, ignoring case: with
        // search "an", "Banana" stays and "Apple" is dropped, and an empty search keeps every
        // item.
        results.get()!!.addAll(
            list.map {
                // Selection flags are recreated on every rebuild, so each starts true only when
                // the item equals dropdown.selected.
                SelectableItem(
                    if (it == dropdown.selected) mutableStateOf(true) else mutableStateOf(false),
                    it
                )
            }.filter { textProvider(it.item).contains(searchText, ignoreCase = true) }
        )
    }

    var scope = rememberCoroutineScope()

    // Each edit updates searchText, which restarts the effect above and filters the rows again.
    InputField(searchText, title, { value ->
        searchText = value
        scope.launch { }
    }, Modifier.fillMaxWidth())

    Spacer(modifier = Modifier.height(20.dp))

    Box {
        LazyColumn {
            // Rows are read by index from the shared list, so each ToggleSwitch binds to the
            // selected state the effect created for it.
            itemsIndexed(results.get()!!) { index, item ->
                Column(modifier = Modifier.fillMaxWidth()) {
                    // Each item is drawn as a rounded card on the theme's card background colour.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .clipToBounds()
                            .clip(RoundedCornerShape(20.dp))
                            .background(ThemeManager.defaultColors.cardBackground.color)
                    ) {
                        ToggleSwitch(
                            state = results.get()!![index].selected,
                            padStart = true,
                            onCheckedChange = SelectSearchResult(results, index, onItemSelected, item, dropdown),
                            content = { SearchResultText(textProvider, item)() },
                        )
                    }
                    Spacer(modifier = Modifier.height(3.dp))
                }
            }
        }
    }
}

@Composable
fun rememberSearchState(): DropdownState {
    // Remembered so the same DropdownState, and its expanded, items and selected values, is kept
    // across recompositions.
    return remember { DropdownState() }
}
