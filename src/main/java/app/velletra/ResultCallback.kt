/*
 * Receives results for WebViewKonsepKhususActivity. The kind, fixed at construction, decides how
 * the untyped value is read: 0 as a Boolean loading flag, 1 as a ResponStandar reply, and anything
 * else as an error-message String. A value of the wrong type makes the cast throw.
 */
package app.velletra

import android.content.Intent
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.app.snackbar.SnackbarHelper
import id.go.valdazo.epresence.model.velletra.ResponStandar
import id.go.valdazo.epresence.ui.activity.velletra.VelletraActivity
import id.go.valdazo.epresence.ui.activity.velletra.WebViewKonsepKhususActivity

class ResultCallback(
    val activity: WebViewKonsepKhususActivity,
    val kind: Int,
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                if (value as Boolean) {
                    activity.dialog.showLoadingDialog(
                        activity
                    )
                } else {
                    activity.dialog.dismissDialog()
                }
            }
            1 -> {

                val response = value as ResponStandar

                val status = response.status
                val pesan = response.pesan

                // Only the exact string "success" counts as success; any other status, including
                // null, goes to the error branch and shows pesan.
                if (status == "success") {
                    SnackbarHelper.make(activity, R.style.ToastSuccess, pesan).show()
                    val intent = Intent(
                        activity.applicationContext,
                        VelletraActivity::class.java
                    )
                    // CLEAR_TOP with SINGLE_TOP reuses an existing VelletraActivity and removes the
                    // activities above it, instead of stacking a new one.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    activity.startActivity(intent)
                    // Closes this screen after launching VelletraActivity.
                    activity.finish()
                } else {
                    // Only the failure path dismisses the loading dialog here; the success path
                    // finishes the activity instead.
                    activity.dialog.dismissDialog()
                    SnackbarHelper.make(activity, R.style.ToastError, pesan)
                        .show()
                }
            }
            else -> {
                SnackbarHelper.make(activity, R.style.ToastError, value as String)
                    .show()
            }
        }
    }
}
