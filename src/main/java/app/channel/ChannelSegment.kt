/*
 * Keeps a segment's cells in one atomic array and resolves a cell in g: a retry loop reads its
 * state and uses compare-and-set so one thread moves an l0_2 or j_2 state to the c_2.j or c_2.k
 * marker, clears the element, then calls onSlotProcessed, which reports receiver cells to the
 * channel.
 */
package app.channel

import W.SharedBuffer
import app.velletra.arsip.ResponseHandler
import h4.l0_2
import app.channel.a_2
import app.channel.c_2
import app.channel.j_2
import m4.t_2
import java.util.concurrent.atomic.AtomicReferenceArray
import kotlin.coroutines.CoroutineContext

internal class ChannelSegment(
    id: Long,
    prev: ChannelSegment?,
    @JvmField val channel: a_2?,
    pointers: Int
) : t_2(id, prev, pointers) {
    // two slots per cell: the element at 2 * index, the state at 2 * index + 1
    @JvmField val data = AtomicReferenceArray<Any?>(c_2.b * 2)
    override fun f(): Int = c_2.b

    internal fun setElement(index: Int, value: SharedBuffer?) {
        // lazySet orders this write after earlier ones but may publish it to other threads later
        // than a plain volatile set would.
        data.lazySet(index * 2, value)
    }

    internal fun getState(index: Int): Any? = data[index * 2 + 1]

    internal fun setState(index: Int, value: ResponseHandler?) {
        data[index * 2 + 1] = value
    }

    internal fun casState(index: Int, from: Any?, to: Any?): Boolean = data.compareAndSet(index * 2 + 1, from, to)

    override fun g(index: Int, context: CoroutineContext) {
        // Indexes at or above c_2.b select the sender half: if c_2.b were 32, index 35 means cell
        // 3 as sender and index 3 means cell 3 as receiver.
        val i = if (index >= c_2.b) index - c_2.b else index
        val isSender = index >= c_2.b

        val element = data[i * 2]
        while (true) {
            when (val state = getState(i)) {
                is l0_2, is j_2 -> {
                    val newState = if (isSender) c_2.j else c_2.k
                    // A lost swap falls through to the loop, which rereads the state and tries
                    // again.
                    if (casState(i, state, newState)) {
                        setElement(i, null)
                        onSlotProcessed(i, !isSender)
                        // a sender's cell needs its owning channel
                        if (isSender) channel!!
                        return
                    }
                }
                c_2.j, c_2.k -> {
                    setElement(i, null)
                    if (isSender) channel!!
                    return
                }
                // read the state again
                c_2.g, c_2.f -> continue
                c_2.i, c_2.d -> return
                c_2.l -> return
                else -> error("unexpected state: $state")
            }
        }
    }

    internal fun onSlotProcessed(index: Int, isReceiver: Boolean) {
        if (isReceiver) {
            // global cell index: segment id * segment size + index in segment
            channel!!.q(h * c_2.b + index)
        }
        h()
    }
}
