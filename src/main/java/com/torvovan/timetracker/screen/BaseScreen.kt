/*
 * Gives each screen one shared AppService under many names, replaceable after construction;
 * Content renders by delegating to renderScreen.
 */
package com.torvovan.timetracker.screen

import androidx.compose.runtime.Composable
import com.torvovan.timetracker.AppService
import com.torvovan.timetracker.di.ServiceLocator

abstract class BaseScreen {
    /**
     * Every alias below reads this field on each access, so a swap through setSession shows
     * everywhere.
     */
    var appContext: AppService = ServiceLocator.getComponent()

    // The names the screens use for the app context
    val strings get() = appContext
    val screenContext get() = appContext
    val translator get() = appContext
    val app get() = appContext
    val local get() = appContext
    val context get() = appContext

    fun translator() = appContext

    fun app() = appContext

    fun localization() = appContext

    fun getViewModel() = appContext

    fun setSession(session: AppService) {
        appContext = session
    }

    /**
     * Same effect as setSession.
     */
    fun attach(model: AppService) = setSession(model)

    fun bindModel(model: AppService) = setSession(model)

    fun attachState(state: AppService) = setSession(state)

    @Composable
    open fun Content() = renderScreen()

    /**
     * Draws nothing unless a subclass overrides it.
     */
    @Composable
    open fun renderScreen() {
    }
}
