// Stand-in for FragmentManager's MenuProvider (anonymous in the library) with its manager a, whose dispatchOptionsItemSelected is o.
package androidx.fragment.app

import android.view.MenuItem
import androidx.core.view.MenuProvider

abstract class W_2(@JvmField val a: Manager) : MenuProvider {
    interface Manager {
        fun o(item: MenuItem): Boolean
    }
}
