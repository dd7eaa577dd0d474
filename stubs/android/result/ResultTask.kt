// Stand-in for Lottie's LottieTask: its result (value or exception), success listeners and failure notice.
package result

abstract class ResultTask<T> {
    @JvmField var result: Result<T>? = null
    @JvmField val successListeners: MutableSet<Listener<T>> = LinkedHashSet()

    abstract fun notifyFailure(exception: Throwable?)

    class Result<T>(@JvmField val value: T?, @JvmField val exception: Throwable?)

    interface Listener<T> {
        fun onResult(result: T)
    }
}
