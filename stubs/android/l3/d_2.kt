// Stand-in for Toolbar's ActionMenuView.OnMenuItemClickListener (anonymous in appcompat) with its toolbar (g).
package l3

import androidx.appcompat.widget.ActionMenuView

abstract class d_2(@JvmField val g: Any) : ActionMenuView.OnMenuItemClickListener
