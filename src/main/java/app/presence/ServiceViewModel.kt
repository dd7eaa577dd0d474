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
     * Every field and file is optional except field6 and field7. Each null input yields a null
     * part.
     */
    fun submitService(
        baseUrl: String,
        token: String,
        appVersion: String,
        field1: String?,
        field2: String?,
        file1: File?,
        file2: File?,
        field3: String?,
        field4: String?,
        field5: String?,
        field6: String,
        field7: String,
        field8: String?
    ) {
        val part1 = field1?.toRequestBody("text/plain".toMediaTypeOrNull())
        val part2 = field2?.toRequestBody("text/plain".toMediaTypeOrNull())
        // asRequestBody reads the file only when the request is written, so the file must still
        // exist until the upload finishes.
        val part3 = file1?.let {
            MultipartBody.Part.createFormData(
                "image", it.name,
                it.asRequestBody("image/jpeg".toMediaType())
            )
        }
        // Sent under part name "document" with the file's own name. Its content type is
        // multipart/form-data whatever the file holds.
        val part4 = file2?.let {
            MultipartBody.Part.createFormData(
                "document", it.name,
                it.asRequestBody("multipart/form-data".toMediaType())
            )
        }
        val part5 = field3?.toRequestBody("text/plain".toMediaTypeOrNull())
        val part6 = field4?.toRequestBody("text/plain".toMediaTypeOrNull())
        val part7 = field5?.toRequestBody("text/plain".toMediaTypeOrNull())
        val part8 = field6.toRequestBody("text/plain".toMediaTypeOrNull())
        val part9 = field7.toRequestBody("text/plain".toMediaTypeOrNull())
        val part10 = field8?.toRequestBody("text/plain".toMediaTypeOrNull())

        mutableSubmit.value = LoadingState
        viewModelScope.launch {
            try {
                // Parts are passed by position, so their order must match the upload service's
                // submitService parameters.
                val result = ApiClient.getService(baseUrl).submitService(
                    token, appVersion,
                    part1, part2, part3, part4, part5,
                    part6, part7, part8, part9, part10
                )
                // Overlapping submissions are not cancelled, so the last response to arrive sets
                // submit.
                mutableSubmit.value = ApiSuccess(result)
            } catch (e: Exception) {
                mutableSubmit.value = ApiError(e.message.toString())
            }
        }
    }
}
