/*
 * Ties a value and continuation to an absolute slot index in SharedFlowImpl's buffer, and dispose
 * clears that slot while holding the flow's lock.
 */
package app.flow

import kotlin.coroutines.Continuation
import kotlinx.coroutines.DisposableHandle

public class BufferSlotHandle(
    channel: SharedFlowImpl,
    index: Long,
    value: Any?,
    val continuation: Continuation<Boolean>,
) : DisposableHandle {

    val channel: SharedFlowImpl

    val index: Long

    val value: Any?

    // Clears this handle's slot if it is still held in the buffer.
    public override fun dispose() {
        synchronized(channel) {
            if (index < channel.head()) {
                return
            }

            val buffer = channel.buffer
            // The index is masked by size minus one, so size 8 and index 13 give slot 5; any other
            // occupant means this handle no longer owns the slot.
            if (buffer!![(index and (buffer.size - 1).toLong()).toInt()] !== this) {
                return
            }

            SharedFlowKt.clearSlot(buffer, index, SharedFlowKt.EMPTY)
            channel.cleanup()
        }
    }

    init {
        this.channel = channel
        this.index = index
        this.value = value
    }
}
