/*
 * Keeps the checked item of a NavigationBarView in step with the current destination of a
 * NavController. The bar is held through a WeakReference, so this listener does not keep the view
 * alive. On the first destination change after the view is collected, the listener removes itself
 * and does nothing more.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.FloatingWindow
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

class NavigationMenuListener(
    val viewRef: WeakReference<NavigationBarView>,
    val controller: NavController
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ) {
        val view = viewRef.get()
        if (view == null) {
            // The view is gone, so stop listening to the controller
            this.controller.p.remove(this)
            return
        }
        // A FloatingWindow destination leaves the menu checks unchanged.
        if (destination is FloatingWindow) return
        val menu = view.getMenu()
        val size = menu.size()
        // Items are only checked here, never unchecked, and each item whose id matches the
        // destination is checked.
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (matching.DestinationMatcher.matches(item.getItemId(), destination)) {
                item.setChecked(true)
            }
        }
    }
}
