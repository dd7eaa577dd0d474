// Stand-in for NavDestination.getDisplayName under the name NavigationUI's copy calls.
package naming

import android.content.Context
import androidx.navigation.NavDestination

object DisplayNames {
    @JvmStatic
    fun displayName(context: Context, id: Int): String = NavDestination.getDisplayName(context, id)
}
