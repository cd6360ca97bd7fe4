/*
 * Shows options as a vertical list of toggle switches where at most one is on, and reports the
 * tapped option through onSelect. A remembered snapshot list of SelectableItem entries holds each
 * option's selected flag. It is built once from options and label, so later changes to options do
 * not rebuild it. Label changes re-sync the flags, and taps replace them directly.
 */
package com.torvovan.timetracker.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.torvovan.timetracker.theme2.ThemeManager
import com.torvovan.timetracker.ui.timer.ToggleSwitch
import com.torvovan.timetracker.ui.timer.textField

@Composable
fun ChipRow(label: String?, enabled: Boolean = false, options: List<String>, onSelect: (String) -> Unit) {
    var items = remember {
        // Each entry gets its own MutableState, which starts true only where the option equals
        // label.
        options.map { SelectableItem(mutableStateOf(it == label), it) }.toMutableStateList()
    }

    // Re-sync the selection flags whenever the selected label changes
    LaunchedEffect(label) {
        // This also runs on first composition; a null label or one not in options leaves every
        // flag false.
        items.forEach { it.selected.value = it.item == label }
    }

    Box {
        LazyColumn {
            itemsIndexed(items) { index, item ->
                Column(Modifier.fillMaxWidth()) {
                    Box(
                        (if (enabled) {
                            // Reading selected.value here makes the border recompose when that
                            // row's flag changes; when enabled, unselected rows keep a transparent
                            // border.
                            Modifier.border(
                                2.dp,
                                if (items[index].selected.value) ThemeManager.defaultColors.buttonBackgroundColor.color else Color.Transparent,
                                RoundedCornerShape(20.dp)
                            )
                        } else {
                            Modifier
                        }).padding(vertical = 5.dp)
                    ) {
                        // Toggling replaces every entry with a fresh false flag and then the
                        // tapped one with true. For options A, B, C, tapping B leaves only index 1
                        // on before onSelect("B") runs.
                        ToggleSwitch(
                            state = items[index].selected,
                            strict = true,
                            padEnd = true,
                            padStart = true,
                            onCheckedChange = {
                                items.forEachIndexed { i, _ ->
                                    items[i] = items[i].copy(selected = mutableStateOf(false))
                                }
                                items[index] = items[index].copy(selected = mutableStateOf(true))
                                onSelect.invoke(item.item as String)
                            }
                        ) {
                            textField(item.item as String, Modifier.padding(start = 5.dp, top = 5.dp, end = 10.dp))
                        }
                    }
                    // Adds a 3dp gap below each row.
                    Spacer(Modifier.height(3.dp))
                }
            }
        }
    }
}
