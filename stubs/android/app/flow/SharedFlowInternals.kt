// Stand-ins for kotlinx.coroutines.flow internals used by BufferSlotHandle: SharedFlowImpl (head, buffer, cleanup) and SharedFlowKt (setBufferAt as clearSlot, NO_VALUE as EMPTY).
package app.flow

abstract class SharedFlowImpl {
    @JvmField
    var buffer: Array<Any?>? = null

    abstract fun head(): Long

    abstract fun cleanup()
}

object SharedFlowKt {
    @JvmField
    val EMPTY: Any = Any()

    fun clearSlot(buffer: Array<Any?>, index: Long, value: Any?) {
        buffer[(index and (buffer.size - 1).toLong()).toInt()] = value
    }
}
