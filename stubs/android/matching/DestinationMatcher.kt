// Stand-in for NavigationUI.matchDestination (navigation-ui is not served): does the destination or a parent carry the id. Used by both NavigationUI copies (the arsip ResponseHandler and NavigationMenuListener).
package matching

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object DestinationMatcher {
    @JvmStatic
    fun matches(destId: Int, destination: NavDestination): Boolean = destination.hierarchy.any { it.id == destId }
}
