// Stand-in for kotlinx.coroutines.internal.Segment (internal): id h, slot count f(), cancellation g(), onSlotCleaned h().
package m4

import kotlin.coroutines.CoroutineContext

abstract class t_2(@JvmField val h: Long, @JvmField var prev: t_2?, pointers: Int) {
    private var cleaned = 0

    abstract fun f(): Int

    abstract fun g(index: Int, context: CoroutineContext)

    fun h() {
        cleaned++
        if (cleaned == f()) prev = null
    }
}
