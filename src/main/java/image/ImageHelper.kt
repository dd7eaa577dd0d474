package image

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.widget.ImageView
import com.bumptech.glide.Glide
import java.io.File
import java.io.FileOutputStream

/**
 * Images of the attendance screens: loading a URL into a view, a file for a picked image, and the
 * JPEG compression applied before an upload.
 */
object ImageHelper {
    /** Name prefix of the copies of picked documents (File.createTempFile needs 3 characters). */
    const val prefix = "DOC_"

    private const val MAX_SIDE = 1280
    private const val QUALITY = 80

    fun load(imageView: ImageView, url: String) {
        Glide.with(imageView).load(url).into(imageView)
    }

    /** A new empty file in the cache, for a copy of a picked image. */
    fun createFile(context: Context): File = File.createTempFile("IMG_", ".jpg", context.cacheDir)

    /**
     * Writes the image at source to target as a JPEG of at most 1280 pixels on its longer side;
     * both may be the same path. A file that is no image is left as it is.
     */
    fun compressToJpeg(source: String, target: String) {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(source, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / sample > MAX_SIDE) sample *= 2
        val bitmap = BitmapFactory.decodeFile(source, BitmapFactory.Options().apply { inSampleSize = sample }) ?: return
        FileOutputStream(target).use { bitmap.compress(Bitmap.CompressFormat.JPEG, QUALITY, it) }
        bitmap.recycle()
    }

    /** Compresses the photo in place before it is uploaded and returns it. */
    fun compressForUpload(file: File): File {
        compressToJpeg(file.path, file.path)
        return file
    }
}
