package app.presence

import api.ApiError
import api.ApiSuccess
import network.ApiClient

suspend fun sendDefaultJob(
    baseUrl: String,
    token: String,
    deviceId: String,
    version: String,
    AppName: String,
    viewModel: ShiftViewModel
) {
    // This sets MutableLiveData.value, which must happen on the main thread, so call it from
    // there.
    val defaultResult = viewModel._defaultResult
    try {
        val apiService = ApiClient.getService(baseUrl)
        val response =
            apiService.sendDefault(token, deviceId, version, AppName)
        defaultResult.value = ApiSuccess(response)
    } catch (e:Exception) {
        defaultResult.value = ApiError(e.message.toString())
    }
}
