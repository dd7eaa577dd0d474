// Stand-in for kotlin.collections.AbstractList under its shrunk name (size() and get as the copies call them).
package app.response

abstract class KonsepRefreshListener {
    abstract fun size(): Int

    abstract operator fun get(index: Int): Any
}
