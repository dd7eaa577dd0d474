package app.attendance.handlers

import media.compressImage
import java.io.File

/**
 * Performs the same compression as PendingFileTask, applied to a pending file.
 */
suspend fun PendingFileRetryTask(pendingFile: File): File {
    return pendingFile.compressImage()
}
