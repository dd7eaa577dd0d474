/*
 * Iterates over five kinds of source chosen by kind: an AbstractList, a ViewGroup's children, a
 * wrapped Iterator starting at an offset, an Array, or a KAdapter. index is the shared cursor; for
 * the indexed kinds it is the next position to read, while for kind 2 it counts the elements still
 * to skip. Only the ViewGroup kind supports remove, which deletes the child last returned.
 */
package app.response

import android.view.ViewGroup
import e4.IndexedSource
import s.KAdapter
import java.util.NoSuchElementException

class SourceIterator(val source: Any, val kind: Int) : MutableIterator<Any> {

    var index: Int = 0

    constructor(array: Array<Any?>) : this(array, 3)

    /**
     * Skipping is lazy: with start 2 over a, b, c, d, the first hasNext or next consumes a and b,
     * and next then returns c.
     */
    constructor(indexedSource: IndexedSource) : this(indexedSource.items.iterator(), 2) {
        index = indexedSource.start
    }


    override fun hasNext(): Boolean = when (kind) {
        0 -> index < (source as AbstractList<*>).size
        1 -> index < (source as ViewGroup).childCount
        2 -> {
            // Skip the leading elements still pending before the start position
            while (index > 0 && (source as Iterator<Any>).hasNext()) {
                source.next()
                index--
            }
            (source as Iterator<Any>).hasNext()
        }
        3 -> index < (source as Array<Any>).size
        else -> index < (source as KAdapter).size
    }

    override fun next(): Any {
        return when (kind) {
            0 -> {
                if (!hasNext()) throw NoSuchElementException()
                (source as AbstractList<Any>).get(index++)
            }
            1 -> {
                (source as ViewGroup).getChildAt(index++) ?: throw IndexOutOfBoundsException()
            }
            2 -> {
                while (index > 0 && (source as Iterator<Any>).hasNext()) {
                    source.next()
                    index--
                }
                (source as Iterator<Any>).next()
            }
            3 -> {
                try {
                    (source as Array<Any>)[index++]
                } catch (e: ArrayIndexOutOfBoundsException) {
                    // Restoring index leaves the cursor unchanged after a failed read.
                    index--
                    throw NoSuchElementException(e.message)
                }
            }
            else -> (source as KAdapter)[index++]
        }
    }

    override fun remove() {
        when (kind) {
            // --index points back at the child last returned, so it is removed and the next call
            // reads the child that shifted into its place.
            1 -> (source as ViewGroup).removeViewAt(--index)
            else -> throw UnsupportedOperationException("Operation is not supported for read-only collection")
        }
    }
}
