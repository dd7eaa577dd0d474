/*
 * Sends token, employee type, date and shift through sendDefault and writes ApiSuccess or ApiError
 * into ShiftViewModel.changeResult. sendDefaultJob makes the call. SendDefaultRequestJob wraps it
 * in a suspend CoroutineScope lambda, so a caller can hand it to launch, and nothing is sent until
 * that lambda runs.
 */
package app.presence

import api.ApiError
import api.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import network.ApiClient

suspend fun sendDefaultJob(
    baseUrl: String,
    token: String,
    employeeType: String,
    date: String,
    shift: String,
    viewModel: ShiftViewModel
) {
    val defaultResult = viewModel.changeResult
    try {
        val apiService = ApiClient.getService(baseUrl)
        val response =
            apiService.sendDefault(token, employeeType, date, shift)
        defaultResult.value = ApiSuccess(response)
    } catch (e:Exception) {
        defaultResult.value = ApiError(e.message.toString())
    }
}

/**
 * sendDefaultJob as the coroutine block that ActionClickListener (kind 1) launches.
 */
fun SendDefaultRequestJob(
    baseURL: String,
    token: String,
    employeeType: String,
    date: String,
    shift: String,
    viewModel: ShiftViewModel
): suspend CoroutineScope.() -> Unit = {
    sendDefaultJob(baseURL, token, employeeType, date, shift, viewModel)
}
