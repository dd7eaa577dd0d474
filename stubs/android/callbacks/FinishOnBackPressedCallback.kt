// Stand-in for the archive detail screens' back-press callback (kinds 7 to 10, one per screen): going back finishes the activity.
package callbacks

import android.app.Activity
import androidx.activity.OnBackPressedCallback

class FinishOnBackPressedCallback(@JvmField val activity: Activity, @JvmField val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}
