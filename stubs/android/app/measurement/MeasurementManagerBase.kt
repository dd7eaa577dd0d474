// Stand-in for androidx.privacysandbox.ads.adservices.java.measurement.MeasurementManagerFutures (not served): the two futures the copy overrides.
package app.measurement

import android.net.Uri
import com.google.common.util.concurrent.ListenableFuture

abstract class MeasurementManagerBase {
    abstract fun getMeasurementApiStatus(): ListenableFuture<Int>?

    abstract fun registerTrigger(trigger: Uri): ListenableFuture<Unit>?
}
