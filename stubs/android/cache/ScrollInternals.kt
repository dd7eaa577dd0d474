// Stand-ins for RecyclerView scroll internals under the shrunk names ArsipScrollListener uses: Q_2 = OnScrollListener (onScrollStateChanged as a, onScrolled as b; the real callbacks hand on to them); r_2 = FastScroller (list s, ranges r/q, minimum a, thumb flags t/u and sizes l/k/o/n, state v set through g).
package cache

import androidx.recyclerview.widget.RecyclerView

abstract class Q_2 : RecyclerView.OnScrollListener() {
    open fun a(recyclerView: RecyclerView, newState: Int) {}

    open fun b(view: RecyclerView, dx: Int, dy: Int) {}

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) = a(recyclerView, newState)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) = b(recyclerView, dx, dy)
}

abstract class r_2(@JvmField val s: RecyclerView, @JvmField val a: Int) {
    @JvmField var r: Int = 0
    @JvmField var q: Int = 0
    @JvmField var t: Boolean = false
    @JvmField var u: Boolean = false
    @JvmField var l: Int = 0
    @JvmField var k: Int = 0
    @JvmField var o: Int = 0
    @JvmField var n: Int = 0
    @JvmField var v: Int = 0

    abstract fun g(state: Int)
}
