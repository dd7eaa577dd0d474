/*
 * Handles clicks on the face-record screen, and the kind given at construction fixes the action.
 * Capturing creates a file, stores its path in activity.cameraFile and sends the camera its
 * content URI. Uploading reads activity.cacheFile, which this listener never sets, turns loading
 * on and runs FaceUploadCoroutine on the main dispatcher.
 */
package app.attendance.handlers

import android.content.ActivityNotFoundException
import android.content.Intent
import android.view.View
import androidx.core.content.FileProvider
import id.go.valdazo.epresence.ui.activity.epresence.FaceRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import imaging.PhotoFiles
import permissions.DeviceChecks
import app.utils.AppUtils

class FaceRecordClickListener(
    private val activity: FaceRecordActivity,
    private val kind: Int,
) : View.OnClickListener {
    /**
     * Kind 0 goes back (the toolbar) and kind 1 launches the system camera intent. Any other
     * kind uploads the cached file.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.onBackPressedDispatcher.onBackPressed()
            1 -> {
                val intent = Intent("android.media.action.IMAGE_CAPTURE").apply {
                    resolveActivity(activity.packageManager)
                    // The file is created and its path stored on the activity before the launch.
                    // The camera is told to write to the file's URI through the "output" extra.
                    val file = PhotoFiles.createImageFile(activity.application)
                    // The authority is the package name plus ".fileprovider". It must match a
                    // declared FileProvider, or getUriForFile throws IllegalArgumentException.
                    val photoUri = FileProvider.getUriForFile(activity, activity.packageName + ".fileprovider", file)
                    activity.cameraFile = file.absolutePath
                    putExtra("output", photoUri)
                }
                // Without a camera app the launch throws, and the tap does nothing.
                try { activity.cameraLauncher.launch(intent) } catch (_: ActivityNotFoundException) {}
            }

            else -> {
                if (DeviceChecks.hasCameraPermission(activity)) {
                    // When cacheFile is null the tap does nothing: no loading and no upload.
                    activity.cacheFile?.let { compressedFile ->
                        val scope = CoroutineScope(Dispatchers.Main)
                        activity.setLoading(true)
                        scope.launch {
                            FaceUploadCoroutine(activity, compressedFile).run()
                        }
                    }
                } else {
                    // Without camera permission, permissions are requested instead and no upload
                    // starts, so the user must tap again after granting.
                    AppUtils.requestPermissions(activity)
                }
            }
        }
    }
}
