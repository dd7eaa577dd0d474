// Stand-in for kotlin.collections.EmptySet under its shrunk name (f).
package M3

object v_2 {
    @JvmField
    val f: Set<Any?> = emptySet()
}
