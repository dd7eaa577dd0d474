// Stands in for androidx.navigation:navigation-ui (not served): NavigationUI.setupWithNavController for a bottom bar.
package androidx.navigation.ui

import androidx.navigation.NavController
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView

object NavigationUI {

    /**
     * Selecting a menu item navigates to the destination of the same id (back to the graph's
     * start, keeping one entry each); arriving at a destination checks its menu item.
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
        navController.addOnDestinationChangedListener { _, destination, _ ->
            val menu = navigationBarView.menu
            for (i in 0 until menu.size()) {
                val item = menu.getItem(i)
                if (destination.hierarchy.any { it.id == item.itemId }) {
                    item.isChecked = true
                }
            }
        }
    }
}
