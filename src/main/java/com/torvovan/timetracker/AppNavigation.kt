/*
 * Builds the app's composable root: invoking an AppNavigation instance renders NavigationRoutes
 * with the settings from getSettings and a themed NavHost as base content. The navigation
 * controller is not created here but read from a shared AtomicReference, so whoever holds that
 * reference must store a controller before the first composition. The graph maps five typed routes
 * to their screens and opens on the login route.
 */
package com.torvovan.timetracker
import b.c.e.*

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.toRoute
import androidx.compose.runtime.State
import com.torvovan.timetracker.screen.routes.LoginRoute
import com.torvovan.timetracker.screen.routes.SettingsRoute
import com.torvovan.timetracker.screen.routes.TasksRoute
import com.torvovan.timetracker.screen.routes.UsersOverviewRoute
import com.torvovan.timetracker.screen.routes.WorkDaysRoute
import com.torvovan.timetracker.ui.theme.AppaTheme
import java.util.concurrent.atomic.AtomicReference

internal class AppNavigation(
    private val settings: State<*>,
    private val pageRef: AtomicReference<NavHostController?>
) : @Composable () -> Unit {

    @Composable
    override operator fun invoke() {
        NavigationRoutes(
            settings = getSettings(settings),
            baseContent = {
                AppaTheme {
                    // The cast to a non-null NavHostController throws if pageRef still holds null
                    // at composition time.
                    NavHost(
                        navController = pageRef.get() as NavHostController,
                        startDestination = LoginRoute,
                        modifier = Modifier,
                    ) {
                        // WorkDaysRoute is the only destination that passes its decoded route
                        // arguments to its screen; the other four screens take no arguments.
                        composable<WorkDaysRoute> { WorkDaysScreen(it.toRoute()) }
                        composable<LoginRoute> { LoginScreen() }
                        composable<SettingsRoute> { SettingsScreen() }
                        composable<TasksRoute> { TasksScreen() }
                        composable<UsersOverviewRoute> { UsersOverviewScreen() }
                    }
                }

                LaunchedEffect(Unit) {
                }
            },
        )
    }
}
