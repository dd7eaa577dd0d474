// Stand-ins for RecyclerView internals named in the cache package by the copies: O_2 = LayoutParams with decor insets (b) and insets-dirty flag (c); a_2 = AdapterHelper.UpdateOp (cmd a, positionStart b, itemCount c).
package cache

import android.graphics.Rect
import androidx.recyclerview.widget.RecyclerView

open class O_2(width: Int, height: Int) : RecyclerView.LayoutParams(width, height) {
    @JvmField val b: Rect = Rect()
    @JvmField var c: Boolean = true
}

class a_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)
