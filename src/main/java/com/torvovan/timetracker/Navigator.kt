/*
 * Holds the bound NavHostController and turns screen objects into their serializable routes before
 * navigating. Until BindNavController has run, every navigate and pop call does nothing and
 * current returns null. Each destination change is reported to the AppViewModel as its route
 * string, or as an empty string when the destination has no route.
 */
package com.torvovan.timetracker

import androidx.compose.runtime.Composer
import androidx.navigation.NavHostController
import com.torvovan.timetracker.h.AppViewModel
import com.torvovan.timetracker.screen.bulkentry.WorkDaysScreen
import com.torvovan.timetracker.screen.issues.TaskScreen
import com.torvovan.timetracker.screen.login.LoginScreen
import com.torvovan.timetracker.screen.routes.LoginRoute
import com.torvovan.timetracker.screen.routes.SettingsRoute
import com.torvovan.timetracker.screen.routes.TasksRoute
import com.torvovan.timetracker.screen.routes.UsersOverviewRoute
import com.torvovan.timetracker.screen.routes.WorkDaysRoute
import com.torvovan.timetracker.screen.settings.SettingsScreen
import com.torvovan.timetracker.screen.users.UserListScreen

// Navigates the NavHost by screen or by route; the current route goes to AppViewModel.currentUrl
class Navigator(private val appViewModel: AppViewModel) {
    private var navController: NavHostController? = null

    fun BindNavController(navController: NavHostController, composer: Composer, changed: Int) {
        // Binding the same controller again is skipped, so the listener is added only once per
        // controller. composer and changed are unused.
        if (this.navController === navController) return
        this.navController = navController
        navController.addOnDestinationChangedListener { _, destination, _ ->
            appViewModel.setCurrentUrl(destination.route ?: "")
        }
    }

    fun navigate(screen: Any) {
        // launchSingleTop stops a second copy of the top destination from being stacked when the
        // same route is opened again.
        navController?.navigate(routeOf(screen)) { launchSingleTop = true }
    }

    fun navigateTo(screen: Any) = navigate(screen)

    fun push(screen: Any) = navigate(screen)

    fun addRoute(route: Any) = navigate(route)

    fun navigateToMain(screen: Any) {
        val controller = navController ?: return
        // Pops everything up to and including the graph root, so the target becomes the only
        // back-stack entry.
        controller.navigate(routeOf(screen)) { popUpTo(controller.graph.id) { inclusive = true } }
    }

    fun pop() {
        navController?.navigateUp()
    }

    // Menu item ids from navigationTabs
    fun select(id: String) = navigate(if (id == "tasks") TasksRoute else WorkDaysRoute())

    fun current() = navController?.currentDestination?.route

    /**
     * WorkDaysScreen always maps to a default WorkDaysRoute, with showAddWorkTime false. Anything
     * unmatched, such as a route object, passes through unchanged.
     */
    private fun routeOf(screen: Any): Any = when (screen) {
        is LoginScreen -> LoginRoute
        is WorkDaysScreen -> WorkDaysRoute()
        is SettingsScreen -> SettingsRoute
        is TaskScreen -> TasksRoute
        is UserListScreen -> UsersOverviewRoute
        else -> screen
    }
}
