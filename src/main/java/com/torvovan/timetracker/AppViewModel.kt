package com.torvovan.timetracker

import com.torvovan.timetracker.time.DateTimeConverter
import com.torvovan.timetracker.Navigator

class AppViewModel(
    private val repository: AppRepository,
    private var navigator: Navigator
) : DateTimeConverter()
