/*
 * Compresses the chosen photo on the IO dispatcher through FileUploadSuspendLambda, then submits
 * the service request through the activity's view model. The request carries the compressed photo
 * and the form values held on the activity. Any Exception along the way hides the loading
 * indicator and shows the exception text in a short toast.
 */
package app.attendance.handlers

import android.util.Log
import android.widget.Toast
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

import app.utils.AppUtils
import java.io.File

class ServiceUploadSuspendLambda(
    val activity: ServiceActivity,
    val lazy: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // withContext returns the value of FileUploadSuspendLambda as Any?. If it is not a
            // File, the cast throws ClassCastException, and the catch below handles it.
            val photo = (withContext(
                    Dispatchers.IO,
                    FileUploadSuspendLambda(
                            lazy
                    )
            ) as File)
            // Loading is hidden after compression and before submitService is called, so the
            // indicator does not wait for the request.
            AppUtils.hideLoading()
            activity.viewModel.submitService(
                    activity.baseUrl,
                    (activity.token),
                    (activity.appVersion),
                    activity.mode,
                    (activity.direction),
                    photo,
                    (activity.tempFile),
                    (activity.date),
                    (activity.remark),
                    (activity.time),
                    activity.latitude.toString(),
                    activity.longitude.toString(),
                    (activity.detail)
            )
            Log.d("Service", "serviceInOut: " + activity.remark)
        } catch (throwable: Exception) {
            AppUtils.hideLoading()
            // toString gives the exception class name followed by its message, if it has one.
            Toast.makeText(activity, throwable.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
