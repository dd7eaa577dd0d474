/*
 * Runs two server calls and exposes each as its own stream: businessTravel for a date check and
 * submit for a service submission. Both streams go from LoadingState to ApiSuccess with the
 * response or ApiError with the exception message. submitService first turns its arguments into
 * multipart pieces on the caller's thread and only then launches the upload in viewModelScope.
 */
package app.presence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import kotlinx.coroutines.launch
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class ServiceViewModel : ViewModel() {
    private val mutableBusinessTravel = MutableLiveData<Any>()
    val businessTravel: LiveData<Any> get() = mutableBusinessTravel

    private val mutableSubmit = MutableLiveData<Any>()
    val submit: LiveData<Any> get() = mutableSubmit

    /**
     * Sends the token, app version and date to the check endpoint at baseUrl. The date string is
     * passed through unparsed.
     */
    fun checkBusinessTravel(baseUrl: String, token: String, appVersion: String, date: String) {
        mutableBusinessTravel.value = LoadingState
        viewModelScope.launch {
            try {
                val result = ApiClient.getService(baseUrl).checkBusinessTravel(token, appVersion, date)
                mutableBusinessTravel.value = ApiSuccess(result)
            } catch (e: Exception) {
                mutableBusinessTravel.value = ApiError(e.message.toString())
            }
        }
    }

    /**
     * Every field and file is optional except lat and long. Each null input yields a null
     * part.
     */
    fun submitService(
        baseUrl: String,
        token: String,
        appVersion: String,
        mode: String?,
        direction: String?,
        photo: File?,
        document: File?,
        date: String?,
        remark: String?,
        time: String?,
        lat: String,
        long: String,
        detail: String?
    ) {
        // Text fields become plain-text bodies, and "text/plain" always parses. A null input gives
        // a null part; for example, mode = null passes null into the call.
        val modePart = mode?.toRequestBody("text/plain".toMediaTypeOrNull())
        val directionPart = direction?.toRequestBody("text/plain".toMediaTypeOrNull())
        // The photo goes under the field name "image", with the file's own name and a JPEG type
        // whatever its contents. The body reads the file only when the request is written.
        val photoPart = photo?.let {
            MultipartBody.Part.createFormData(
                "image", it.name,
                it.asRequestBody("image/jpeg".toMediaType())
            )
        }
        // The document goes under the field name "document", typed as multipart/form-data.
        val documentPart = document?.let {
            MultipartBody.Part.createFormData(
                "document", it.name,
                it.asRequestBody("multipart/form-data".toMediaType())
            )
        }
        val datePart = date?.toRequestBody("text/plain".toMediaTypeOrNull())
        val remarkPart = remark?.toRequestBody("text/plain".toMediaTypeOrNull())
        val timePart = time?.toRequestBody("text/plain".toMediaTypeOrNull())
        // lat and long are non-null, so these two parts are always built.
        val latPart = lat.toRequestBody("text/plain".toMediaTypeOrNull())
        val longPart = long.toRequestBody("text/plain".toMediaTypeOrNull())
        val detailPart = detail?.toRequestBody("text/plain".toMediaTypeOrNull())

        mutableSubmit.value = LoadingState
        viewModelScope.launch {
            try {
                // Every part after appVersion is passed by position, so this order must match the
                // service method's parameter order.
                val result = ApiClient.getService(baseUrl).submitService(
                    token, appVersion,
                    modePart, directionPart, photoPart, documentPart, datePart,
                    remarkPart, timePart, latPart, longPart, detailPart
                )
                mutableSubmit.value = ApiSuccess(result)
            } catch (e: Exception) {
                mutableSubmit.value = ApiError(e.message.toString())
            }
        }
    }
}
