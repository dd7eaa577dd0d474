// Stand-ins for kotlinx.coroutines.flow internals used by BufferSlotHandle: SharedBuffer = SharedFlowImpl (head, buffer, cleanup), PdfDownloadTask = SharedFlowKt (setBufferAt, NO_VALUE).
package app.flow

abstract class SharedBuffer {
    @JvmField
    var buffer: Array<Any?>? = null

    abstract fun head(): Long

    abstract fun cleanup()
}

object PdfDownloadTask {
    @JvmField
    val EMPTY: Any = Any()

    fun clearSlot(buffer: Array<Any?>, index: Long, value: Any?) {
        buffer[(index and (buffer.size - 1).toLong()).toInt()] = value
    }
}
