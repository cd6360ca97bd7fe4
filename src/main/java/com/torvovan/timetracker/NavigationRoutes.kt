/*
 * Wraps navigation content in the menu shell and defines the NavHost destinations. Each
 * destination remembers its screen object, so the object survives recomposition. WorkDaysScreen is
 * keyed on its route, so a different route value builds a new screen.
 */
package com.torvovan.timetracker

import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import com.torvovan.timetracker.h.AppUiState
import com.torvovan.timetracker.screen.routes.WorkDaysRoute
import com.torvovan.timetracker.ui.composeWith

// The menu shell (navigationTabs) around the NavHost, except on the login page
@Composable
fun NavigationRoutes(settings: AppUiState, baseContent: @Composable () -> Unit) {
    if (settings.isLoginPage) {
        baseContent()
    } else {
        // navigationTabs takes a composer-taking lambda; composeWith turns that lambda back into a
        // normal @Composable call.
        navigationTabs(settings.title, { composer, _ -> composeWith(composer, baseContent) }, currentComposer, 0)
    }
}

/**
 * Throws ClassCastException if the state holds anything other than an AppUiState.
 */
fun getSettings(state: State<*>) = state.value as AppUiState

// NavHost destinations
@Composable
fun LoginScreen() = remember { com.torvovan.timetracker.screen.login.LoginScreen() }.Content()

@Composable
fun WorkDaysScreen(route: WorkDaysRoute) = remember(route) { com.torvovan.timetracker.screen.bulkentry.WorkDaysScreen(route) }.Content()

@Composable
fun SettingsScreen() = remember { com.torvovan.timetracker.screen.settings.SettingsScreen() }.Content()

@Composable
fun TasksScreen() = remember { com.torvovan.timetracker.screen.issues.TaskScreen() }.Content()

@Composable
fun UsersOverviewScreen() = remember { com.torvovan.timetracker.screen.users.UserListScreen() }.Content()
