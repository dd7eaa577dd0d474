package app.ui

import android.content.DialogInterface
import android.view.View

/**
 * Closes the dialog it was made for. kind only tags the creating call site.
 */
class DismissOnClickListener(
    private val dialog: DialogInterface,
    private val kind: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.dismiss()
    }
}
