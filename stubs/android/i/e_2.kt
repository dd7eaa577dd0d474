// Stand-in for appcompat's DrawableContainerCompat: animate(schedule) as a.
package i

import android.graphics.drawable.Drawable

abstract class e_2 : Drawable() {
    abstract fun a(schedule: Boolean)
}
