// Stand-in for the shrunk androidx.collection indexed container that SourceIterator walks (size, get).
package s

abstract class KAdapter {
    abstract val size: Int

    abstract operator fun get(index: Int): Any
}
