// Stand-ins for datatransport's uploader lambdas' owners: EventHolder = Uploader (store), EventBatch = WorkInitializer (store, scheduler).
package uploader

import com.google.android.datatransport.runtime.TransportContext

open class EventHolder(@JvmField val store: Any)

open class EventBatch(@JvmField val store: Any, @JvmField val scheduler: Scheduler) {
    interface Scheduler {
        fun schedule(context: TransportContext, attemptNumber: Int, force: Boolean)
    }
}
