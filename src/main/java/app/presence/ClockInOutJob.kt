package app.presence

import api.ApiError
import api.ApiSuccess
import network.ApiClient

suspend fun clockInOutJob(
    baseUrl: String,
    token: String,
    privacyPolicy: String,
    deviceId: String,
    version: String,
    appName: String,
    latitude: String,
    longitude: String,
    imei: String,
    ip: String,
    testUrl: String,
    serialId: String,
    model: String,
    androidId: String,
    fingerprint: String,
    viewModel: ClockViewModel
) {
    // Cancellation is an Exception too, so it also ends up stored as an Error.
    val statusResult = viewModel._statusResult
    try {
        val apiService = ApiClient.getService(baseUrl)
        // Every argument is a String passed by position, so this order must match the service
        // method; a swap still compiles.
        val response =
            apiService.clockInOut(
                token, privacyPolicy,deviceId, version,appName,latitude,longitude,
                imei,ip,testUrl,serialId,model,androidId,fingerprint)
        statusResult.value = ApiSuccess(response)
    } catch (e: Exception) {
        statusResult.value = ApiError(e.message.toString())
    }
}
