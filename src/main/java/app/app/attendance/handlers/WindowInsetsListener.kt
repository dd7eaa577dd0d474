package app.attendance.handlers

import android.view.View
import P.n0_2
import P.q_2

/**
 * Every selector value applies the same padding, so the value only tells instances apart.
 */
class WindowInsetsListener(
    val childNodeBoundary: Int
) : q_2 {

    // 7 selects the system bar insets
    override fun n(v: View, windowInsets: n0_2): n0_2 {
        when(childNodeBoundary){
            0 -> {
                val r = windowInsets.a.f(7)
                // Padding is replaced, not added to. The insets are returned unchanged, so child
                // views still receive them.
                v.setPadding(r.a, r.b, r.c, r.d)
                return windowInsets
            }
            1 -> {
                val insets = windowInsets.a.f(7)
                v.setPadding(insets.a, insets.b, insets.c, insets.d)
                return windowInsets
            }
            2 -> {
                val insets = windowInsets.a.f(7)
                v.setPadding(insets.a, insets.b, insets.c, insets.d)
                return windowInsets
            }
            else -> {
                val insets = windowInsets.a.f(7)
                v.setPadding(insets.a, insets.b, insets.c, insets.d)
                return windowInsets
            }
        }
    }
}
