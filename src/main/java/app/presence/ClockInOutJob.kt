/*
 * Sends a clock-in or clock-out without a photo through the ApiClient service for baseUrl and
 * writes ApiSuccess or ApiError into the view model's _statusResult. The caller, setPresenceSend,
 * sets LoadingState before launching this job.
 */
package app.presence

import api.ApiError
import api.ApiSuccess
import network.ApiClient

suspend fun clockInOutJob(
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
    abi: String,
    viewModel: ClockViewModel
) {
    val statusResult = viewModel._statusResult
    try {
        val apiService = ApiClient.getService(baseUrl)
        val response =
            apiService.clockInOut(
                token, appVersion,date, time,lat,long,distance,
                type,remark,captureTime,isEmulator,deviceInfo,androidId,abi)
        // Assigning value rather than posting it needs the main thread, which holds when this is
        // run from viewModelScope.
        statusResult.value = ApiSuccess(response)
    } catch (e: Exception) {
        // A null exception message becomes the text "null" through toString.
        statusResult.value = ApiError(e.message.toString())
    }
}
