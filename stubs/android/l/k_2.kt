// Stand-in for ActionMenuView's MenuBuilder.Callback under the shrunk names (onMenuItemSelected as d, onMenuModeChange as o).
package l

import android.view.MenuItem

interface k_2 {
    fun d(menu: m_2, item: MenuItem): Boolean

    fun o(menu: m_2)
}
