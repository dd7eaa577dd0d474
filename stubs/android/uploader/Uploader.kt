// Stand-ins for datatransport's uploader lambdas' owners: EventHolder = Uploader (store), EventBatch = WorkInitializer (store, scheduler).
package uploader

import contexts.EventRecord

open class EventHolder(@JvmField val store: Any)

open class EventBatch(@JvmField val store: Any, @JvmField val scheduler: Scheduler) {
    interface Scheduler {
        fun schedule(context: EventRecord, attemptNumber: Int, force: Boolean)
    }
}
