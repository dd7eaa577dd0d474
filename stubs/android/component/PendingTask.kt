// Stand-in for the shrunk library holder of a runnable that runs once (pendingRunnable).
package component

abstract class PendingTask {
    @JvmField
    var pendingRunnable: Runnable? = null
}
