// Stand-in for kotlin.collections.builders.SetBuilder: a mutable set over its backing set f.
package N3

class j_2 : AbstractMutableSet<Any?>() {
    @JvmField
    val f: MutableSet<Any?> = LinkedHashSet()

    override val size: Int
        get() = f.size

    override fun add(element: Any?): Boolean = f.add(element)

    override fun iterator(): MutableIterator<Any?> = f.iterator()
}
