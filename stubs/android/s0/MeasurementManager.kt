// Stand-ins for androidx.privacysandbox.ads.adservices.measurement (not served): b_2 = MeasurementManager (b status, c registerSource, d registerTrigger), a_2 = DeletionRequest, c_2 = WebSourceRegistrationRequest, d_2 = WebTriggerRegistrationRequest.
package s0

import android.net.Uri
import android.view.InputEvent

abstract class b_2 {
    abstract suspend fun b(): Int

    abstract suspend fun c(attributionSource: Uri, inputEvent: InputEvent?)

    abstract suspend fun d(trigger: Uri)
}

class a_2

class c_2

class d_2
