package app.attendance.handlers

import android.widget.Toast
import id.go.valdazo.epresence.ui.activity.epresence.FaceRecordActivity
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.compressImage
import app.utils.AppUtils

class FaceUploadCoroutine(
    private val activity: FaceRecordActivity,
    private val file: File
) {
    suspend fun run() {
        try {
            // The compression runs on the IO dispatcher so file work stays off the calling
            // thread. Its result is what gets uploaded, not the original file.
            val compressedFile = withContext(Dispatchers.IO) {
                file.compressImage()
            }

            AppUtils.hideLoading()
            activity.faceRecordViewModel.uploadFaceRecord(
                activity.baseUrl,
                activity.token,
                activity.appVersion,
                compressedFile
            )
        } catch (e: Exception) {
            // Any exception from the IO step or the upload call ends here. Loading is hidden on
            // both paths so the indicator never stays up.
            AppUtils.hideLoading()
            Toast.makeText(activity, e.toString(), Toast.LENGTH_SHORT).show()
        }
    }
}
