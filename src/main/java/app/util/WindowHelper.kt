package app.util

import android.graphics.drawable.ColorDrawable
import android.view.Window

object WindowHelper {

    /**
     * Gives the window a plain background of the given colour; Color.TRANSPARENT makes it see-through, so a
     * dialog's own layout shows its shape.
     */
    fun setBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }
}
