// Stand-in for Glide's ActiveResources (reference queue h, cleanupActiveReference f); i is the owner field ViewPager2's accessibility copy reads through the same shrunk class.
package B

abstract class j_2 {
    @JvmField val h: java.lang.ref.ReferenceQueue<Any?> = java.lang.ref.ReferenceQueue()
    @JvmField var i: Any? = null

    abstract fun f(ref: g1.a_2)
}
