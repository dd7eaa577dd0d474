// Stand-ins for the shrunk parts (m_2) and product (q_2) of TypedHolder's factory copy.
package g1

interface m_2

class q_2(
    @JvmField val f: j1.d_2,
    @JvmField val g: j1.d_2,
    @JvmField val h: j1.d_2,
    @JvmField val i: j1.d_2,
    @JvmField val j: m_2,
    @JvmField val k: m_2,
    @JvmField val l: B1.b_2,
)
