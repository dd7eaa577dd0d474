/*
 * Fetches the shift for a date and employee type, then writes ApiSuccess or ApiError into
 * ShiftViewModel.shiftResult. This function sets no LoadingState itself.
 */
package app.presence

import api.ApiError
import api.ApiSuccess
import network.ApiClient

suspend fun fetchShiftJob(
    baseUrl: String,
    token: String,
    date: String,
    employeeType: String,
    viewModel: ShiftViewModel
) {
    val shiftResult = viewModel.shiftResult
    try {
        val apiService = ApiClient.getService(baseUrl)
        val response =
            apiService.fetchShift(token, date, employeeType)
        shiftResult.value = ApiSuccess(response)
    } catch (e: Exception) {
        shiftResult.value = ApiError(e.message.toString())
    }
}
