// Stands in for com.github.dhaval2404:imagepicker (not served): the activity that takes and compresses the photo.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.FileProvider
import java.io.ByteArrayOutputStream
import java.io.File

/**
 * Takes a photo into the cache folder "camera" through ImagePickerFileProvider, fits it into the
 * maximum size, lowers the JPEG quality until it is small enough, and finishes with the result
 * ImagePicker describes.
 */
class ImagePickerActivity : ComponentActivity() {
    private lateinit var file: File

    private val camera = registerForActivityResult(ActivityResultContracts.TakePicture()) { saved ->
        if (saved && file.length() > 0) {
            try {
                compress()
                setResult(Activity.RESULT_OK, Intent().setData(Uri.fromFile(file)))
            } catch (e: Exception) {
                setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message))
            }
        } else {
            setResult(Activity.RESULT_CANCELED)
        }
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val saved = savedInstanceState?.getString(STATE_FILE)
        if (saved != null) {
            file = File(saved)
            return
        }
        try {
            val dir = File(cacheDir, "camera").apply { mkdirs() }
            file = File(dir, "IMG_" + System.currentTimeMillis() + ".jpg")
            camera.launch(FileProvider.getUriForFile(this, "$packageName.imagepicker.provider", file))
        } catch (e: Exception) {
            setResult(ImagePicker.RESULT_ERROR, Intent().putExtra(ImagePicker.EXTRA_ERROR, e.message))
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (::file.isInitialized) outState.putString(STATE_FILE, file.path)
    }

    private fun compress() {
        val maxWidth = intent.getIntExtra(ImagePicker.EXTRA_MAX_WIDTH, 0)
        val maxHeight = intent.getIntExtra(ImagePicker.EXTRA_MAX_HEIGHT, 0)
        val maxBytes = intent.getIntExtra(ImagePicker.EXTRA_MAX_SIZE_KB, 0) * 1024L
        var bitmap = BitmapFactory.decodeFile(file.path) ?: throw IllegalStateException("Gambar tidak dapat dibaca")
        if (maxWidth > 0 && maxHeight > 0 && (bitmap.width > maxWidth || bitmap.height > maxHeight)) {
            val scale = minOf(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
            bitmap = Bitmap.createScaledBitmap(bitmap, (bitmap.width * scale).toInt().coerceAtLeast(1), (bitmap.height * scale).toInt().coerceAtLeast(1), true)
        }
        var quality = 90
        var bytes: ByteArray
        do {
            val out = ByteArrayOutputStream()
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out)
            bytes = out.toByteArray()
            quality -= 10
        } while (maxBytes > 0 && bytes.size > maxBytes && quality > 0)
        file.writeBytes(bytes)
    }

    private companion object {
        const val STATE_FILE = "state.file"
    }
}
