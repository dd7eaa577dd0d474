/*
 * Handles a BawahanResponse for DisposisiActivity, passing a successful one on to the UI thread
 * and otherwise showing the error panel.
 */
package app.velletra

import android.view.View

import id.go.valdazo.epresence.model.velletra.BawahanResponse
import id.go.valdazo.epresence.ui.activity.velletra.DisposisiActivity
import app.runnable.ActivityResponseRunnable

class DisposisiResponseCallback(
    private val activity: DisposisiActivity,
    private val suratId: String?,
    private val userId: String?
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        val response = p1 as BawahanResponse
        val a = activity
        if(response.status == "success"){
            // The letter and user ids given at construction travel with the response into
            // ActivityResponseRunnable mode 2.
            a.runOnUiThread(ActivityResponseRunnable(a, response, suratId, userId, 2))
        }else{
            a.binding.errorLayout.visibility = View.VISIBLE
            a.binding.errorText.text = a.disposisiViewModel.errorDesc
        }
    }

}
