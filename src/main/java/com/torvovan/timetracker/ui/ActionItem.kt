package com.torvovan.timetracker.ui

import b.c.f.g.e.e_2

data class ActionItem(val icon: e_2? = null, val text: String, val action: () -> Unit, val visible: Boolean = true)
