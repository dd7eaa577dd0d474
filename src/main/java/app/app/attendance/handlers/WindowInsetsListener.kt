package app.attendance.handlers

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener as q_2
import androidx.core.view.WindowInsetsCompat as n0_2

/**
 * Every selector value applies the same padding, so the value only tells instances apart.
 */
class WindowInsetsListener(
    val childNodeBoundary: Int
) : q_2 {

    // 7 selects the system bar insets
    override fun onApplyWindowInsets(v: View, windowInsets: n0_2): n0_2 {
        when(childNodeBoundary){
            0 -> {
                val r = windowInsets.getInsets(7)
                // Padding is replaced, not added to. The insets are returned unchanged, so child
                // views still receive them.
                v.setPadding(r.left, r.top, r.right, r.bottom)
                return windowInsets
            }
            1 -> {
                val insets = windowInsets.getInsets(7)
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            2 -> {
                val insets = windowInsets.getInsets(7)
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            else -> {
                val insets = windowInsets.getInsets(7)
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
        }
    }
}
