// Stand-in for androidx.core.widget.AutoScrollHelper (ListView flavour) and its ClampedScroller, with the private fields DeferredRunnable's scroll runnable reads.
package S

import android.view.View
import android.widget.ListView

abstract class d_2(@JvmField val h: View, @JvmField val v: ListView) {
    @JvmField var t: Boolean = false
    @JvmField var r: Boolean = false
    @JvmField var s: Boolean = false
    @JvmField val f: Scroller = Scroller()

    abstract fun e(): Boolean

    class Scroller {
        @JvmField var e: Long = 0L
        @JvmField var g: Long = -1L
        @JvmField var f: Long = 0L
        @JvmField var h: Float = 0f
        @JvmField var i: Int = 0
        @JvmField var d: Float = 0f
        @JvmField var rampUp: Int = 500

        /** The ramp value at time [now]: up over rampUp ms from e, down over i ms from g. */
        fun a(now: Long): Float {
            if (now < e) return 0f
            if (g < 0 || now < g) return 0.5f * ((now - e).toFloat() / rampUp).coerceIn(0f, 1f)
            return 1f - h + h * ((now - g).toFloat() / i).coerceIn(0f, 1f)
        }
    }
}
