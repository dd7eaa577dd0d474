// Stand-in for ActivityRecreator.LifecycleCheckCallbacks: watches the activity being recreated and the token it is recreated under.
package relaunch

import android.app.Activity
import android.app.Application
import android.os.Bundle

class RecreateCallbacks(@JvmField var activity: Activity?) : Application.ActivityLifecycleCallbacks {
    @JvmField var token: Any? = null
    @JvmField var started: Boolean = false
    @JvmField var destroyed: Boolean = false

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}

    override fun onActivityStarted(activity: Activity) {
        if (activity === this.activity) started = true
    }

    override fun onActivityResumed(activity: Activity) {}

    /**
     * Does nothing, while ActivityRecreator's callbacks queue the old activity's stop through the
     * recreate token on pause, unless it already started or was destroyed.
     */
    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {
        if (activity === this.activity) {
            this.activity = null
            destroyed = true
        }
    }
}
