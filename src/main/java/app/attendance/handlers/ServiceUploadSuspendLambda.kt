package app.attendance.handlers

import android.util.Log
import android.widget.Toast
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import app.presence.ServiceViewModel
import app.utils.AppUtils
import java.io.File

/**
 * File work runs on Dispatchers.IO. The submit then runs on the caller's context.
 */
class ServiceUploadSuspendLambda(
    val aiAnalyzer: ServiceActivity,
    val lazy: File
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // If the result is not a File, the cast throws and the catch below handles it.
            val job = (withContext(
                    Dispatchers.IO,
                    FileUploadSuspendLambda(
                            lazy
                    )
            ) as File)
            // resetState runs on both the success and failure paths.
            AppUtils.hideLoading()
            ((aiAnalyzer.viewModelLazy.value) as ServiceViewModel).submitService(
                    aiAnalyzer.baseUrl,
                    (aiAnalyzer.token),
                    (aiAnalyzer.appVersion),
                    aiAnalyzer.mode,
                    (aiAnalyzer.direction),
                    job,
                    (aiAnalyzer.tempFile),
                    (aiAnalyzer.date),
                    (aiAnalyzer.remark),
                    (aiAnalyzer.time),
                    aiAnalyzer.latitude.toString(),
                    aiAnalyzer.longitude.toString(),
                    (aiAnalyzer.detail)
            )
            Log.d("Service", "serviceInOut: " + aiAnalyzer.remark)
        } catch (throwable: Exception) {
            AppUtils.hideLoading()
            // Any Exception, including a failed cast, is shown as its text in a short toast.
            Toast.makeText(aiAnalyzer, throwable.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
