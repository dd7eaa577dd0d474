// Stand-in for a Glide pooled entry: the data and state cleared before it goes back to the pool.
package pool

class RecycledHolder {
    @JvmField var data: Any? = null
    @JvmField var state: Any? = null
}
