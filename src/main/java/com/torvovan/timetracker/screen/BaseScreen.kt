package com.torvovan.timetracker.screen

import com.torvovan.timetracker.AppService

abstract class BaseScreen {
    lateinit var viewModel: AppService
}
