package app.presence

import api.ApiResult
import network.ApiClient

suspend fun fetchShiftJob(
    baseUrl: String,
    token: String,
    deviceId: String,
    version: String,
    viewModel: ShiftViewModel
) {
    val shiftResult = viewModel._shiftResult
    try {
        val apiService = ApiClient.apiService(baseUrl)
        val response =
            apiService.fetchShift(token, deviceId, version)
        shiftResult.value = ApiResult.Success(response)
    } catch (e: Exception) {
        // A null exception message is stored as the text "null". No Loading state is posted first.
        shiftResult.value = ApiResult.Error(e.message.toString())
    }
}
