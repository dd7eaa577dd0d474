package media

import imaging.PhotoFiles
import java.io.File

/** Compresses this photo in place (PhotoFiles.compressImage) and returns it. */
@Suppress("RedundantSuspendModifier")
suspend fun File.compressImage(): File {
    PhotoFiles.compressImage(path, path)
    return this
}
