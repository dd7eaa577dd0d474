// Stands in for androidx.navigation:navigation-ui (not served): NavigationUI.setupWithNavController for a bottom bar; the destination listener is the app's copy, app.navigation.NavigationMenuListener.
package androidx.navigation.ui

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import app.navigation.NavigationMenuListener
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

object NavigationUI {

    /**
     * Selecting a menu item navigates to the destination of the same id (back to the graph's
     * start, keeping one entry each); arriving at a destination checks its menu item
     * (NavigationMenuListener, which drops itself once the bar is gone).
     */
    @JvmStatic
    fun setupWithNavController(navigationBarView: NavigationBarView, navController: NavController) {
        navigationBarView.setOnItemSelectedListener { item ->
            val options = NavOptions.Builder()
                .setLaunchSingleTop(true)
                .setRestoreState(true)
                .setPopUpTo(navController.graph.findStartDestination().id, false, true)
                .build()
            try {
                navController.navigate(item.itemId, null, options)
                true
            } catch (e: IllegalArgumentException) {
                false
            }
        }
        navController.addOnDestinationChangedListener(NavigationMenuListener(WeakReference(navigationBarView), navController))
    }
}
