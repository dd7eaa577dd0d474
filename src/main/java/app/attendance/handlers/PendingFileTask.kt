package app.attendance.handlers

import media.compressImage
import java.io.File

/**
 * ClockInSubmitTask runs this on Dispatchers.IO and uploads the returned file.
 */
suspend fun PendingFileTask(file: File): File {
    return file.compressImage()
}
