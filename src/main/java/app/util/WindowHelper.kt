package app.util

import android.graphics.drawable.ColorDrawable
import android.util.Log
import android.view.Window

object WindowHelper {

    /**
     * Gives the window a plain background of the given colour; 0 makes it transparent, so a
     * dialog's own layout shows its shape.
     */
    fun setBackgroundColor(color: Int, window: Window) {
        window.setBackgroundDrawable(ColorDrawable(color))
    }

    /**
     * Logs the prefix followed by the message as an error under the tag.
     */
    fun appendAndLog(prefix: StringBuilder, message: String?, tag: String) {
        Log.e(tag, prefix.append(message).toString())
    }
}
