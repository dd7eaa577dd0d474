/*
 * Receives location fixes and activity results for the service screen, and writes what they carry
 * into that screen's fields and views. mode picks the kind of result. 0 takes a camera photo
 * already written to cameraPhotoPath, 2 copies a picked image into a new cache file, and any other
 * value copies a picked document into a temporary .pdf file. Every OK result and every location
 * fix ends with updateSubmitButton, so the submit state is recomputed from the fields just set.
 */
package app.attendance.handlers

import android.app.Activity
import android.graphics.BitmapFactory
import android.location.Location
import android.net.Uri
import android.os.Environment
import android.util.Log
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import id.go.valdazo.epresence.R
import id.go.valdazo.epresence.ui.activity.epresence.ServiceActivity
import image.ImageHelper
import java.io.File
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream
import location.LocationCallback

class ServiceResultHandler(
    private val activity: ServiceActivity,
    private val mode: Int
) : LocationCallback, ActivityResultCallback<ActivityResult> {

    /**
     * Both coordinates are written before updateSubmitButton is called, so that check reads the
     * pair from this fix together.
     */
    override fun onLocation(location: Location) {
        activity.latitude = location.latitude
        activity.longitude = location.longitude
        Log.d("currentLocation", "${activity.latitude}, ${activity.longitude}")
        activity.updateSubmitButton()
    }

    override fun onActivityResult(activityResult: ActivityResult) {
        when (mode) {
            0 -> {
                // A cancelled result leaves all state unchanged.
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    // cameraPhotoPath is used as the captured photo's path.
                    val file = File(activity.cameraPhotoPath)
                    // photoFile and uploadFile both refer to the same File. compressToJpeg below
                    // receives that one path as both of its arguments, so the preview decoded
                    // afterwards reads whatever that call leaves at the path.
                    activity.photoFile = file
                    activity.uploadFile = file
                    var fileName = file.path
                    var filePath = file.path
                    ImageHelper.compressToJpeg(fileName, filePath)
                    activity.binding.iconImage.setImageBitmap(BitmapFactory.decodeFile(file.path))

                    // The footer is hidden once the photo file exists. It is shown otherwise, for
                    // example when the camera returned OK without writing to the path.
                    if (file.exists()) {
                        activity.binding.footerLayout.visibility = View.GONE
                    } else {
                        activity.binding.footerLayout.visibility = View.VISIBLE
                    }
                    activity.updateSubmitButton()
                }
            }
            2 -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data as Uri
                    val contentResolver = activity.getContentResolver()
                    val cacheFile = ImageHelper.createFile(activity)
                    val inputStream = contentResolver.openInputStream(uri) as InputStream
                    val fileOutputStream: OutputStream = FileOutputStream(cacheFile)
                    // The picked content is copied 1024 bytes at a time. At the end of the stream
                    // read returns -1, and the len <= 0 test stops the loop on that value.
                    val buf = ByteArray(1024)
                    while (true) {
                        val len = inputStream.read(buf)
                        if (len <= 0) break
                        fileOutputStream.write(buf, 0, len)
                    }
                    fileOutputStream.close()
                    inputStream.close()

                    // photoPath is set before updateSubmitButton runs, so the check sees the new
                    // image. tempFile is assigned only after that call.
                    activity.photoPath = cacheFile.toString()
                    activity.updateSubmitButton()
                    activity.tempFile = cacheFile

                    if (cacheFile.exists()) {
                        activity.binding.coverImage.setImageResource(R.drawable.image)
                    } else {
                        activity.binding.coverImage.visibility = View.VISIBLE
                    }
                }
            }
            else -> {
                if (activityResult.resultCode == Activity.RESULT_OK) {
                    val uri = activityResult.data?.data as Uri
                    val prefix = ImageHelper.prefix
                    val contentResolver = activity.getContentResolver()
                    // createTempFile puts a unique part between the prefix and the .pdf suffix
                    // inside the app's documents directory, so repeated picks do not overwrite
                    // earlier copies.
                    val cacheFile = File.createTempFile(prefix, ".pdf", activity.getExternalFilesDir(Environment.DIRECTORY_DOCUMENTS))
                    val inputStream = contentResolver.openInputStream(uri) as InputStream
                    val fileOutputStream: OutputStream = FileOutputStream(cacheFile)
                    val buf = ByteArray(1024)
                    while (true) {
                        val len = inputStream.read(buf)
                        if (len <= 0) break
                        fileOutputStream.write(buf, 0, len)
                    }
                    fileOutputStream.close()
                    inputStream.close()

                    // The copied PDF's path goes into location, not photoPath, so image picks and
                    // document picks fill separate fields.
                    activity.location = cacheFile.toString()
                    activity.updateSubmitButton()
                    activity.tempFile = cacheFile

                    if (cacheFile.exists()) {
                        activity.binding.coverImage.setImageResource(R.drawable.pdf)
                    } else {
                        activity.binding.coverImage.visibility = View.VISIBLE
                    }
                }
            }
        }
    }
}
