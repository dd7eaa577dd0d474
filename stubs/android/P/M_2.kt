// Stand-in for the shrunk ViewCompat statics read by CoordinatorLayout's insets copy (a: the per-view map).
package P

object M_2 {
    @JvmField
    val a: java.util.WeakHashMap<Any, Any> = java.util.WeakHashMap()
}
