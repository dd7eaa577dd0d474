// Stand-in for ActivityRecreator's posted lambdas: kind 1 records the recreate token on the callbacks, kind 2 unregisters them.
package tasks

import android.app.Application
import relaunch.RecreateCallbacks

class CallbackRunnable(@JvmField val kind: Int, @JvmField val first: Any, @JvmField val second: Any) : Runnable {
    override fun run() {
        when (kind) {
            1 -> (first as RecreateCallbacks).token = second
            else -> (first as Application).unregisterActivityLifecycleCallbacks(second as RecreateCallbacks)
        }
    }
}
