/*
 * Holds three observable results for the presence screen: the clock-in/out with a photo, the
 * clock-in/out without one, and the user record. Each is a read-only LiveData over a
 * MutableLiveData. Every call is launched in viewModelScope, so its work ends when the view model
 * is cleared. The photo path builds its multipart request here. The photo-less and user paths hand
 * this view model to clockInOutJob and fetchUserJob, which write into the internal fields
 * directly. The two clock calls publish LoadingState first and then ApiSuccess or ApiError.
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
import id.go.valdazo.epresence.model.ClockInOutResponse
import id.go.valdazo.epresence.model.UserResponse
import java.io.File
import kotlinx.coroutines.launch
import network.ApiClient
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class ClockViewModel : ViewModel() {

    private val _clockResult = MutableLiveData<Resource<ClockInOutResponse>>()
    val clockResultView: LiveData<Resource<ClockInOutResponse>> = _clockResult

    /**
     * Internal rather than private so clockInOutJob can assign it.
     */
    internal val _statusResult = MutableLiveData<Resource<ClockInOutResponse>>()
    val statusResultView: LiveData<Resource<ClockInOutResponse>> = _statusResult

    /**
     * Internal so fetchUserJob can assign it. Nothing in this class writes it directly.
     */
    internal val _userResult = MutableLiveData<Resource<UserResponse>>()
    val userResultView: LiveData<Resource<UserResponse>> = _userResult

    /**
     * Sends the face photo and all clock details as one multipart request, with the outcome in
     * clockResultView.
     */
    fun submitClockInOut(
        baseUrl: String,
        token: String,
        appVersion: String,
        facePhoto: File,
        date: String,
        time: String,
        lat: String,
        long: String,
        distance: String,
        type: String,
        remark: String,
        captureTime: String,
        isEmulator: String,
        deviceInfo: String,
        extraInfo: String,
        abi: String
    ) {
        // asRequestBody reads the file only when the request is written, so facePhoto must still
        // exist when the coroutine makes the call.
        val requestFile = facePhoto.asRequestBody("image/jpeg".toMediaType())
        // The part is named "image" and carries facePhoto's own file name as its filename.
        val body = MultipartBody.Part.createFormData("image", facePhoto.name, requestFile)
        // Every other field becomes a text/plain part, passed to clockInOutWithPhoto in the order
        // built here.
        val dateRequestBody = date.toRequestBody("text/plain".toMediaTypeOrNull())
        val timeRequestBody = time.toRequestBody("text/plain".toMediaTypeOrNull())
        val latRequestBody = lat.toRequestBody("text/plain".toMediaTypeOrNull())
        val longRequestBody = long.toRequestBody("text/plain".toMediaTypeOrNull())
        val distanceRequestBody = distance.toRequestBody("text/plain".toMediaTypeOrNull())
        val typeRequestBody = type.toRequestBody("text/plain".toMediaTypeOrNull())
        val remarkRequestBody = remark.toRequestBody("text/plain".toMediaTypeOrNull())
        val captureTimeRequestBody = captureTime.toRequestBody("text/plain".toMediaTypeOrNull())
        val isEmulatorRequestBody = isEmulator.toRequestBody("text/plain".toMediaTypeOrNull())
        val deviceInfoRequestBody = deviceInfo.toRequestBody("text/plain".toMediaTypeOrNull())
        val extraInfoRequestBody = extraInfo.toRequestBody("text/plain".toMediaTypeOrNull())
        val abiRequestBody = abi.toRequestBody("text/plain".toMediaTypeOrNull())
        // Set before launch, so observers see Loading before any result. This assignment must run
        // on the main thread.
        _clockResult.value = LoadingState
        viewModelScope.launch {
            try {
                // Getting the service inside try means a failure while building it also ends as
                // ApiError.
                val apiService = ApiClient.getService(baseUrl)

                val response = apiService.clockInOutWithPhoto(
                    token,
                    appVersion,
                    body,
                    dateRequestBody,
                    timeRequestBody,
                    latRequestBody,
                    longRequestBody,
                    distanceRequestBody,
                    typeRequestBody,
                    remarkRequestBody,
                    captureTimeRequestBody,
                    isEmulatorRequestBody,
                    deviceInfoRequestBody,
                    extraInfoRequestBody,
                    abiRequestBody
                )

                _clockResult.value = ApiSuccess(response)
            } catch (e: Exception) {
                // Cancelling viewModelScope throws a CancellationException, which is an Exception,
                // so cancellation also lands here as ApiError.
                _clockResult.value = ApiError(e.message.toString())
            }
        }
    }

    /**
     * Clock in or out without a photo: Loading first, then clockInOutJob's result in
     * statusResultView.
     */
    fun setPresenceSend(
        baseUrl: String,
        token: String,
        appVersion: String,
        date: String,
        time: String,
        lat: String,
        long: String,
        distance: String,
        type: String,
        remark: String,
        captureTime: String,
        isEmulator: String,
        deviceInfo: String,
        androidId: String,
        abi: String
    ) {
        _statusResult.value = LoadingState
        viewModelScope.launch {
            // this@ClockViewModel is needed because inside launch, this is the CoroutineScope.
            clockInOutJob(baseUrl, token, appVersion, date, time, lat, long, distance, type, remark,
                captureTime, isEmulator, deviceInfo, androidId, abi, this@ClockViewModel)
        }
    }

    /** Refetches the user (fetchUserJob) for its office locations; the result goes to userResultView. */
    fun fetchPresenceStatus(baseUrl: String, nip: String) {
        // No LoadingState is set here, so observers keep the previous user result until this fetch
        // finishes.
        viewModelScope.launch { fetchUserJob(baseUrl, nip, this@ClockViewModel) }
    }

}
