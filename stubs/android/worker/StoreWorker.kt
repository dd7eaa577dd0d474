// Stand-in for datatransport's WorkInitializer: its guarded store and the job a critical section runs.
package worker

abstract class StoreWorker(@JvmField val store: Any) {
    abstract fun work(kind: Int): Any?
}
