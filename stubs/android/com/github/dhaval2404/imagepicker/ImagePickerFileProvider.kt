// Stands in for com.github.dhaval2404:imagepicker (not served): its FileProvider, whose authority is "<package>.imagepicker.provider".
package com.github.dhaval2404.imagepicker

import androidx.core.content.FileProvider

/** The camera writes ImagePickerActivity's photos through this provider (res/xml/image_picker_provider_paths.xml). */
class ImagePickerFileProvider : FileProvider()
