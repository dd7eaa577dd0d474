// Stand-ins for RecyclerView internals named in the cache package by the copies: N_2 = LayoutManager with its width (n), height (o), left/right/bottom padding (E, F, D), child (u) and child count (G); O_2 = LayoutParams with decor insets (b) and insets-dirty flag (c); a_2 = AdapterHelper.UpdateOp (cmd a, positionStart b, itemCount c).
package cache

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class N_2 : RecyclerView.LayoutManager() {
    val n: Int
        get() = width

    val o: Int
        get() = height

    fun E(): Int = paddingLeft

    fun F(): Int = paddingRight

    fun D(): Int = paddingBottom

    fun u(index: Int): View = getChildAt(index)!!

    fun G(): Int = childCount
}

open class O_2(width: Int, height: Int) : RecyclerView.LayoutParams(width, height) {
    @JvmField val b: Rect = Rect()
    @JvmField var c: Boolean = true
}

class a_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)
