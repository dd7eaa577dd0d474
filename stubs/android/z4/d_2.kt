// Stand-in for NavigationUI.matchDestination (navigation-ui is not served) under its shrunk name N: does the destination or a parent carry the id.
package z4

import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy

object d_2 {
    @JvmStatic
    fun N(destId: Int, destination: NavDestination): Boolean = destination.hierarchy.any { it.id == destId }
}
