// Stand-in for RecyclerView's FastScroller: animation state A and its show/hide animator z.
package v0

import android.animation.ValueAnimator

abstract class r_2 {
    @JvmField var A: Int = 0
    @JvmField val z: ValueAnimator = ValueAnimator.ofFloat(0f, 1f)
}
