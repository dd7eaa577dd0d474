package id.go.valdazo.epresence.app.snackbar

import android.content.Context
import android.view.Gravity
import android.widget.TextView
import android.widget.Toast

object SnackbarHelper {

    /**
     * A long toast showing the text in the given style (its android:background and
     * android:textColor, e.g. R.style.ToastError / ToastSuccess). Call show() on the result.
     */
    @Suppress("DEPRECATION")
    fun make(context: Context, style: Int, text: CharSequence?): Toast {
        val padding = (16 * context.resources.displayMetrics.density).toInt()
        val view = TextView(context, null, 0, style)
        view.text = text
        view.gravity = Gravity.CENTER
        view.setPadding(padding, padding / 2, padding, padding / 2)
        val toast = Toast(context.applicationContext)
        toast.duration = Toast.LENGTH_LONG
        toast.view = view
        return toast
    }
}
