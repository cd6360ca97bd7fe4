/*
 * A single process-wide AppService, created when ServiceLocator is first accessed.
 */
package com.torvovan.timetracker.di

import com.torvovan.timetracker.AppService

object ServiceLocator {
    private val appService = AppService()

    fun getComponent(): AppService = appService
}
