package media

import android.content.Context
import imaging.AvatarLoader
import java.io.File

/** A new camera file (AvatarLoader.createImageFile). */
fun Context.createImageFile(): File = AvatarLoader.createImageFile(this)

/** Compresses this photo in place (AvatarLoader.compressImage) and returns it. */
@Suppress("RedundantSuspendModifier")
suspend fun File.compressImage(): File {
    AvatarLoader.compressImage(path, path)
    return this
}
