package app.attendance.handlers

import kotlinx.coroutines.CoroutineScope
import image.ImageHelper
import java.io.File

/**
 * Runs ImageHelper.compressForUpload on the file. The caller casts the result to File.
 */
class FileUploadSuspendLambda(val file: File) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return ImageHelper.compressForUpload(file)
    }
}
