// Stand-in for the shrunk kotlin collections helper that reports an unexpected element (e).
package q0

object a_2 {
    @JvmStatic
    fun e(iterator: Iterator<*>): Throwable = IllegalArgumentException("Unexpected element: ${iterator.next()}")
}
