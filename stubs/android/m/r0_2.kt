// Stand-in for the appcompat widget whose posted runnable (q) refreshes its drawable state; drawableStateChanged opened to that runnable.
package m

import android.content.Context
import android.view.View

abstract class r0_2(context: Context) : View(context) {
    @JvmField var q: Runnable? = null

    public override fun drawableStateChanged() {
        super.drawableStateChanged()
    }
}
