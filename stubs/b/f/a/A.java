// Bridge: b.f.a.A = androidx.navigation.compose.NavHostControllerKt (rememberNavController in compiled form).
package b.f.a;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavDestination;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

public final class A {
    private A() {}

    public static NavHostController a(Navigator<? extends NavDestination>[] navigators, Composer composer, int changed) {
        return NavHostControllerKt.rememberNavController(navigators, composer, changed);
    }
}
