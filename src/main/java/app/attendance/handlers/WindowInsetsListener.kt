/*
 * Pads a view by the system bar insets it receives and returns the insets unchanged. Every
 * selector branch runs the same three steps, so kind does not change the result.
 */
package app.attendance.handlers

import android.view.View
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener

class WindowInsetsListener(
    val kind: Int
) : OnApplyWindowInsetsListener {

    // pads by the system bar insets
    override fun onApplyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when(kind){
            0 -> {
                // The systemBars type covers the status bar and the navigation bar together. Each
                // side is in pixels.
                val r = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                // setPadding replaces the view's existing padding on all four sides, including any
                // padding set in the layout.
                v.setPadding(r.left, r.top, r.right, r.bottom)
                // The insets are returned unconsumed, so dispatch can pass them on to child views.
                return windowInsets
            }
            1 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            2 -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
            else -> {
                val insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
                v.setPadding(insets.left, insets.top, insets.right, insets.bottom)
                return windowInsets
            }
        }
    }
}
