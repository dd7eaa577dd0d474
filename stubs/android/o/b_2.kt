// Stand-in for androidx.arch.core SafeIterableMap's iterator.
package o

abstract class b_2 : Iterator<Any?>
