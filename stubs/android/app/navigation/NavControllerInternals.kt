// Stand-in for NavController's private destination-listener list (p), which NavigationUI's listener copy removes itself from.
package app.navigation

import androidx.navigation.NavController

@Suppress("UNCHECKED_CAST")
val NavController.p: MutableList<Any?>
    get() = NavController::class.java.getDeclaredField("onDestinationChangedListeners")
        .apply { isAccessible = true }
        .get(this) as MutableList<Any?>
