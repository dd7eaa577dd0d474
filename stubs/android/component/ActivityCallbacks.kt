// Stand-in for the shrunk library activity-callbacks holder whose static dispatch runs its pending callback.
package component

abstract class ActivityCallbacks {
    abstract fun onDispatch()

    companion object {
        @JvmStatic
        fun dispatch(callbacks: ActivityCallbacks) = callbacks.onDispatch()
    }
}
