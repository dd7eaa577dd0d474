/*
 * Routes each value given to this function into DisposisiActivity's dialog or error views, chosen
 * by the mode fixed at construction.
 */
package app.velletra

import android.view.View

import id.go.valdazo.epresence.ui.activity.velletra.DisposisiActivity

// Mode 0 toggles the loading dialog, any other mode shows the view model's error text.
class DisposisiCallbackHandler(
    private val activity: DisposisiActivity,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val a = activity
        when(mode){
            0 -> {
                if (p1 as Boolean) {
                    a.dialog.showLoadingDialog(a)
                } else {
                    a.dialog.dismissDialog()
                }
            }
            else -> {
                // The cast only rejects non-String values; the shown text is read from the view
                // model, not from the emitted value.
                p1 as String
                a.binding.errorLayout.visibility = View.VISIBLE
                a.binding.errorText.text = a.disposisiViewModel.errorDesc
            }
        }
    }

}
