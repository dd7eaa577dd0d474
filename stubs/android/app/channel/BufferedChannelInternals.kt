// Stand-ins for kotlinx.coroutines.channels internals used by app/channel/*: a_2 = BufferedChannel (onCancelledRequest q), c_2 = BufferedChannelKt (segment size b, cell-state markers), e_2 = ChannelResult.Failed, j_2 = WaiterEB.
package app.channel

abstract class a_2 {
    abstract fun q(globalIndex: Long)
}

object c_2 {
    @JvmField val b: Int = 32
    @JvmField val d: Any = Marker("DONE_RCV")
    @JvmField val f: Any = Marker("RESUMING_BY_RCV")
    @JvmField val g: Any = Marker("RESUMING_BY_EB")
    @JvmField val i: Any = Marker("BUFFERED")
    @JvmField val j: Any = Marker("INTERRUPTED_SEND")
    @JvmField val k: Any = Marker("INTERRUPTED_RCV")
    @JvmField val l: Any = Marker("CHANNEL_CLOSED")

    private class Marker(val name: String) {
        override fun toString() = name
    }
}

open class e_2

class j_2(@JvmField val waiter: h4.l0_2)
