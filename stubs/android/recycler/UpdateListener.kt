// Stand-in for RecyclerView's ViewBoundsCheck.Callback (package-private) under the copy's names.
package recycler

import android.view.View

interface UpdateListener {
    fun getAdjustedCount(): Int

    fun getDecoratedStart(view: View): Int

    fun getDecoratedEnd(view: View): Int

    fun getChildAt(index: Int): View

    fun getChildCount(): Int
}
