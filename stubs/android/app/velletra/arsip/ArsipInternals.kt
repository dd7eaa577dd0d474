// Stand-ins for library privates the arsip copies reach: RecyclerView.dispatchChildDetached (r, for ArsipCallbackHandler's ChildHelper copy), NavigationBarView.selectedListener and NavGraph.findNodeComprehensive (for ResponseHandler's NavigationUI copy); reflection where private.
package app.velletra.arsip

import android.view.View
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationBarView

fun RecyclerView.r(view: View) {
    RecyclerView::class.java.getDeclaredMethod("dispatchChildDetached", View::class.java)
        .apply { isAccessible = true }
        .invoke(this, view)
}

/** NavigationBarView's private item-selected listener, read by NavigationUI's copy. */
val NavigationBarView.selectedListener: NavigationBarView.OnItemSelectedListener?
    get() = NavigationBarView::class.java.getDeclaredField("selectedListener")
        .apply { isAccessible = true }
        .get(this) as NavigationBarView.OnItemSelectedListener?

/** NavGraph.findNodeComprehensive (newer navigation only): the node with [resId] below [parent]. */
@Suppress("UNUSED_PARAMETER")
fun NavGraph.findNodeComprehensive(resId: Int, parent: NavGraph, searchChildren: Boolean, matchingDest: NavDestination?): NavDestination? =
    parent.findNode(resId)
