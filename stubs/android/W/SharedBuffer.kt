// Stand-in for the element type a kotlinx.coroutines channel cell holds in ChannelSegment.setElement.
package W

class SharedBuffer
