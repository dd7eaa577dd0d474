// Stand-in for the archive detail screens' back callback (API 33 and later; kinds 6 and 7, one per screen): going back finishes the activity.
package callbacks

import android.app.Activity
import android.window.OnBackInvokedCallback
import androidx.annotation.RequiresApi

@RequiresApi(33)
class FinishOnBackInvokedCallback(@JvmField val activity: Activity, @JvmField val kind: Int) : OnBackInvokedCallback {
    override fun onBackInvoked() = activity.finish()
}
