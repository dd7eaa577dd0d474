// Stand-in for the shrunk library owner that DeferredRunnable kind 1 resets (p flag, m()).
package app.adapter

abstract class H_2 {
    @JvmField
    var p: Boolean = false

    abstract fun m()
}
