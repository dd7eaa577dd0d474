/*
 * Uploads one face photo as a multipart "image" part and reports the outcome through
 * faceRecordResultView. LoadingState is published before the coroutine starts. Then comes
 * ApiSuccess with the server response, or ApiError with the exception message.
 */
package app.presence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import api.Resource
import id.go.valdazo.epresence.model.FaceRecordResponse
import java.io.File
import kotlinx.coroutines.launch
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class FaceRecordViewModel : ViewModel() {

    private val _faceRecordResult = MutableLiveData<Resource<FaceRecordResponse>>()
    val faceRecordResultView: LiveData<Resource<FaceRecordResponse>> = _faceRecordResult

    fun uploadFaceRecord(
        baseUrl: String,
        token: String,
        appVersion: String,
        facePhoto: File
    ) {
        // The part is built on the calling thread, but the file bytes are read only when the
        // request is sent.
        val requestFile = facePhoto.asRequestBody("image/jpeg".toMediaType())
        val body = MultipartBody.Part.createFormData("image", facePhoto.name, requestFile)

        _faceRecordResult.value = LoadingState
        viewModelScope.launch {
            try {
                // Any exception from building the service or making the call, including
                // cancellation, becomes ApiError.
                val apiService = ApiClient.getService(baseUrl)
                val response =
                    apiService.uploadFaceRecord(token, appVersion, body)
                _faceRecordResult.value = ApiSuccess(response)
            } catch (e: Exception) {
                _faceRecordResult.value = ApiError(e.message.toString())
            }
        }
    }


}
