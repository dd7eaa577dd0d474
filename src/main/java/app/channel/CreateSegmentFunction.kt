/*
 * Shared factory building segment p1 after p2 with p2's channel and zero pointers; throws when
 * that channel is null.
 */
package app.channel

internal class CreateSegmentFunction : Function2<Long, ChannelSegment, ChannelSegment?> {
    companion object {
        @JvmField
        val CREATE_SEGMENT = CreateSegmentFunction()
    }

    override fun invoke(p1: Long, p2: ChannelSegment): ChannelSegment {
        val prev = p2
        val id = p1
        return ChannelSegment(id, prev, prev.channel!!, 0)
    }
}
