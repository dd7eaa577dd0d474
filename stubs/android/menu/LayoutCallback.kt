// Stand-in for appcompat's MenuBuilder.Callback under the names Toolbar's callback copy uses (onMenuItemSelected as onMenuItemClick, onMenuModeChange as onMenuPrepared).
package menu

import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder

interface LayoutCallback {
    fun onMenuItemClick(menu: MenuBuilder, item: MenuItem): Boolean

    fun onMenuPrepared(menu: MenuBuilder)
}
