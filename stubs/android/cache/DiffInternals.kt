// Stand-ins for RecyclerView's DiffUtil internals that PresenceAdapter.submitList inlines: k_2 = Diagonal, n_2 = Range, o_2 = Snake, p.a = the diagonal order, l_2 = DiffResult (item statuses, list sizes, postponed-move lookup), m_2 = PostponedUpdate, b_2 = BatchingListUpdateCallback. They compute and dispatch the diff for real.
package cache

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListUpdateCallback
import java.util.ArrayDeque

/** A run of [c] matching items starting at old position [a] and new position [b]. */
class k_2(@JvmField val a: Int, @JvmField val b: Int, @JvmField val c: Int)

/** The old range [a, b) and new range [c, d) still to be searched; a() is its new size, b() its old size. */
class n_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0

    fun a(): Int = d - c

    fun b(): Int = b - a
}

/** A middle snake from (a, b) to (c, d); e marks one found by the backward pass. a() is its diagonal length. */
class o_2 {
    @JvmField var a: Int = 0
    @JvmField var b: Int = 0
    @JvmField var c: Int = 0
    @JvmField var d: Int = 0
    @JvmField var e: Boolean = false

    fun a(): Int = minOf(c - a, d - b)
}

/** Diagonals in old-list order. */
object p {
    @JvmField
    val a: Comparator<k_2> = Comparator { first, second -> first.a - second.a }
}

/** A move whose partner has not been reached yet: its position in its own list (a), whether it is the removal side (c), and its current distance from the list end (b). */
class m_2(@JvmField val a: Int, @JvmField val c: Boolean, @JvmField var b: Int)

/**
 * The diff result: per old item (a) and per new item (b) the partner position shifted left by 4
 * with the flags 1 unchanged, 2 changed, 4 moved and changed, 8 moved unchanged; d and e are the
 * old and new list sizes. The diagonal list is completed with the edge diagonals in place.
 */
class l_2(callback: DiffUtil.Callback, private val diagonals: MutableList<k_2>, @JvmField val a: IntArray, @JvmField val b: IntArray) {
    @JvmField val d: Int = callback.oldListSize
    @JvmField val e: Int = callback.newListSize

    init {
        a.fill(0)
        b.fill(0)
        val first = diagonals.firstOrNull()
        if (first == null || first.a != 0 || first.b != 0) diagonals.add(0, k_2(0, 0, 0))
        diagonals.add(k_2(d, e, 0))
        for (diagonal in diagonals) {
            for (offset in 0 until diagonal.c) {
                val x = diagonal.a + offset
                val y = diagonal.b + offset
                val flag = if (callback.areContentsTheSame(x, y)) 1 else 2
                a[x] = (y shl 4) or flag
                b[y] = (x shl 4) or flag
            }
        }
        // Removed old items that reappear elsewhere in the new list are moves.
        var x = 0
        for (diagonal in diagonals) {
            while (x < diagonal.a) {
                if (a[x] == 0) matchMove(callback, x)
                x++
            }
            x = diagonal.a + diagonal.c
        }
    }

    private fun matchMove(callback: DiffUtil.Callback, x: Int) {
        var y = 0
        for (diagonal in diagonals) {
            while (y < diagonal.b) {
                if (b[y] == 0 && callback.areItemsTheSame(x, y)) {
                    val flag = if (callback.areContentsTheSame(x, y)) 8 else 4
                    a[x] = (y shl 4) or flag
                    b[y] = (x shl 4) or flag
                    return
                }
                y++
            }
            y = diagonal.b + diagonal.c
        }
    }

    companion object {
        /** Takes the postponed update at [position] on the given side; the later ones shift by one. */
        @JvmStatic
        fun a(updates: ArrayDeque<m_2>, position: Int, removal: Boolean): m_2? {
            var found: m_2? = null
            val iterator = updates.iterator()
            while (iterator.hasNext()) {
                val update = iterator.next()
                if (found == null) {
                    if (update.a == position && update.c == removal) {
                        found = update
                        iterator.remove()
                    }
                } else {
                    update.b += if (removal) -1 else 1
                }
            }
            return found
        }
    }
}

/**
 * Batches adjacent updates before handing them to [callback]: b is the pending type (0 none,
 * 1 insert, 2 remove, 3 change), c its position and d its count; a() sends the pending batch,
 * b(position, count) records a change and c(from, to) sends a move.
 */
class b_2(@JvmField val callback: ListUpdateCallback) {
    @JvmField var b: Int = 0
    @JvmField var c: Int = -1
    @JvmField var d: Int = -1

    fun a() {
        when (b) {
            1 -> callback.onInserted(c, d)
            2 -> callback.onRemoved(c, d)
            3 -> callback.onChanged(c, d, null)
        }
        b = 0
    }

    fun b(position: Int, count: Int) {
        if (b == 3 && position <= c + d && position + count >= c) {
            val end = maxOf(c + d, position + count)
            c = minOf(position, c)
            d = end - c
            return
        }
        a()
        c = position
        d = count
        b = 3
    }

    fun c(fromPosition: Int, toPosition: Int) {
        a()
        callback.onMoved(fromPosition, toPosition)
    }
}
