// Stand-ins for appcompat's BaseMenuPresenter (l_2: callback j, menu h, open sub-menu id D) and RecyclerView's ViewBoundsCheck.Callback (o_2) under the shrunk names ArsipCallbackHandler's copies use.
package dispatch

import android.view.View
import androidx.appcompat.view.menu.MenuBuilder
import androidx.appcompat.view.menu.MenuPresenter

abstract class l_2 {
    @JvmField var j: MenuPresenter.Callback? = null
    @JvmField var h: MenuBuilder? = null
    @JvmField var D: Int = 0
}

interface o_2 {
    fun a(): Int

    fun e(view: View): Int

    fun f(i: Int): View?

    fun g(): Int

    fun h(view: View): Int
}
