// Stand-in for RecyclerView's FastScroller under the shrunk name r_2 that ArsipScrollListener uses (list s, ranges r/q, minimum a, thumb flags t/u and sizes l/k/o/n, state v set through g).
package cache

import androidx.recyclerview.widget.RecyclerView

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
