package app.navigation

import android.os.Bundle
import androidx.navigation.NavController
import java.lang.ref.WeakReference
import l0.A_2
import l0.d_2
import l0.w_2
import r2.l_2

class NavigationMenuListener(
    val viewRef: WeakReference<l_2>,
    val controller: A_2
) : NavController.OnDestinationChangedListener {

    override fun onDestinationChanged(
        controller: A_2,
        destination: w_2,
        arguments: Bundle?
    ) {
        // The view is held weakly. Once it has been collected, the listener removes itself from
        // the stored controller, not from the one passed in.
        val view = viewRef.get()
        if (view == null) {
            // The view is gone, so stop listening to the controller
            this.controller.p.remove(this)
            return
        }
        // A d_2 destination leaves the menu checks unchanged.
        if (destination is d_2) return
        val menu = view.getMenu()
        val size = menu.size()
        for (i in 0 until size) {
            val item = menu.getItem(i)
            if (matching.DestinationMatcher.matches(item.getItemId(), destination)) {
                item.setChecked(true)
            }
        }
    }
}
