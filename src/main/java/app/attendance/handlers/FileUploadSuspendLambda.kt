package app.attendance.handlers

import kotlinx.coroutines.CoroutineScope
import image.AvatarLoader
import java.io.File

/**
 * Runs AvatarLoader.uploadFile on the file. The caller casts the result to File.
 */
class FileUploadSuspendLambda(val file: File) : suspend (CoroutineScope) -> Any? {

    override suspend fun invoke(scope: CoroutineScope): Any? {
        return AvatarLoader.uploadFile(file)
    }
}
