package app.velletra

import android.content.Context
import android.widget.Toast

/**
 * The plain notices of a letters screen (DetailKonsep): a short toast with the text.
 */
class ToastHelper(private val context: Context) {

    fun showToast(text: String) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
    }
}
