// Stand-ins for appcompat's MenuPresenter.Callback under the shrunk names (x_2: onCloseMenu as b, onOpenSubMenu as k) and its SubMenuBuilder (E_2: parent menu E whose root k() closes as c, item F with id f).
package l

import android.content.Context
import androidx.appcompat.view.menu.MenuBuilder

interface x_2 {
    fun b(menu: m_2?, closeAll: Boolean)

    fun k(menu: m_2?): Boolean
}

abstract class E_2(context: Context) : MenuBuilder(context) {
    abstract val E: Parent

    abstract val F: Item

    interface Parent {
        fun k(): Root
    }

    interface Root {
        fun c(closeAllMenus: Boolean)
    }

    class Item(@JvmField val f: Int)
}
