// Stand-in for LiveData's package-private parts that its post-value runnable uses: data lock a, pending value f, NOT_SET k, setValue g.
package androidx.lifecycle

abstract class z_2 {
    @JvmField val a: Any = Any()
    @JvmField var f: Any? = k

    abstract fun g(value: Any?)

    companion object {
        @JvmField val k: Any = Any()
    }
}
