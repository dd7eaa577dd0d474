// Stand-in for the archive detail screens' back-press callback under its shrunk name (kinds 7 to 10, one per screen): going back finishes the activity.
package androidx.fragment.app

import android.app.Activity
import androidx.activity.OnBackPressedCallback

class V_2(@JvmField val activity: Activity, @JvmField val kind: Int) : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() = activity.finish()
}
