package com.torvovan.timetracker.ui

import b.c.e.MutableState

data class SelectableItem(var selected: MutableState<Boolean>, val item: Any?)
