// Bridge: b.f = androidx.navigation (NavHostController `R`, Navigator `am`).
package b.f

import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigator

typealias R = NavHostController
typealias am = Navigator<out NavDestination>
