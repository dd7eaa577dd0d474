// Stand-in for the shrunk module holding the parts TypedHolder's factory copy reads (f to l).
package dispatch

class h1_2(
    @JvmField val f: Any?,
    @JvmField val g: Any?,
    @JvmField val h: Any?,
    @JvmField val i: Any?,
    @JvmField val j: Any?,
    @JvmField val k: Any?,
    @JvmField val l: Any?,
)
