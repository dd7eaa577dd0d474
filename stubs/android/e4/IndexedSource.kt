// Stand-in for kotlin.sequences.DropSequence under its shrunk name: the items and the count to skip.
package e4

class IndexedSource(@JvmField val items: Iterable<Any>, @JvmField val start: Int)
