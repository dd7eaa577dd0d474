// Stands in for com.github.dhaval2404:imagepicker (not served): the camera-only picker with compression that ServiceActivity uses.
package com.github.dhaval2404.imagepicker

import android.app.Activity
import android.content.Intent

/**
 * Builds the intent of ImagePickerActivity: it takes a photo with the camera, scales and compresses
 * it, and returns RESULT_OK with the file's Uri as data, RESULT_CANCELED, or RESULT_ERROR with a
 * message (getError).
 */
class ImagePicker {

    class Builder(private val activity: Activity) {
        private var maxSizeKb = 0
        private var maxWidth = 0
        private var maxHeight = 0

        /** The camera is the only source this picker offers. */
        fun cameraOnly(): Builder = this

        /** The largest file size in KB; 0 keeps the camera's file size. */
        fun compress(maxSize: Int): Builder = apply { maxSizeKb = maxSize }

        /** The largest width and height in pixels; 0 keeps the camera's size. */
        fun maxResultSize(width: Int, height: Int): Builder = apply {
            maxWidth = width
            maxHeight = height
        }

        /** Hands the picker's intent to onResult, which starts it for a result. */
        fun createIntent(onResult: (Intent) -> Unit) {
            onResult(
                Intent(activity, ImagePickerActivity::class.java)
                    .putExtra(EXTRA_MAX_SIZE_KB, maxSizeKb)
                    .putExtra(EXTRA_MAX_WIDTH, maxWidth)
                    .putExtra(EXTRA_MAX_HEIGHT, maxHeight)
            )
        }
    }

    companion object {
        const val RESULT_ERROR = 64
        internal const val EXTRA_ERROR = "extra.error"
        internal const val EXTRA_MAX_SIZE_KB = "extra.max_size_kb"
        internal const val EXTRA_MAX_WIDTH = "extra.max_width"
        internal const val EXTRA_MAX_HEIGHT = "extra.max_height"

        fun with(activity: Activity): Builder = Builder(activity)

        /** The message of a RESULT_ERROR result. */
        fun getError(data: Intent?): String = data?.getStringExtra(EXTRA_ERROR) ?: "Gagal mengambil gambar"
    }
}
