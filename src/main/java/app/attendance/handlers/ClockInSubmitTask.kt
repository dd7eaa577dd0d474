package app.attendance.handlers

import android.provider.Settings
import android.widget.Toast
import id.go.valdazo.epresence.ui.activity.epresence.ClockInOutActivity
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import media.compressImage
import app.utils.AppUtils
import java.io.File

/**
 * The photo is compressed off the main thread and then submitted. Any exception, including one
 * from compression, hides loading and shows the exception text; a cancellation shows nothing.
 */
suspend fun ClockInSubmitTask(activity: ClockInOutActivity, photoFile: File) {
    try {
        val compressedFile = withContext(Dispatchers.IO) { photoFile.compressImage() }
        AppUtils.hideLoading()
        activity.viewModel.submitClockInOut(
            activity.baseUrl,
            activity.token,
            activity.appVersion,
            compressedFile,
            activity.date,
            activity.time,
            activity.latitude.toString(),
            activity.longitude.toString(),
            activity.distance.toString(),
            activity.type,
            activity.appInfo.toString(),
            activity.captureTime,
            AppUtils.isEmulator().toString(),
            AppUtils.deviceInfo(),
            Settings.Secure.getString(activity.contentResolver, "android_id"),
            activity.abi,
        )
    } catch (err: Exception) {
        AppUtils.hideLoading()
        // Leaving the screen cancels the task; that is no error to show.
        if (err is CancellationException) throw err
        Toast.makeText(activity, err.toString(), Toast.LENGTH_SHORT).show()
    }
}
