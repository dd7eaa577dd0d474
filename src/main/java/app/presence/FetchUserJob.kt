/*
 * Looks up a user by nip through the service for baseUrl and stores ApiSuccess or ApiError in
 * ClockViewModel's internal _userResult. No token is passed to this call.
 */
package app.presence

import api.ApiError
import api.ApiSuccess
import network.ApiClient

suspend fun fetchUserJob(
    baseUrl: String,
    nip: String,
    viewModel: ClockViewModel
) {
    val userResult = viewModel._userResult
    try {
        val apiService = ApiClient.getService(baseUrl)
        val response =
            apiService.fetchUser(nip)
        userResult.value = ApiSuccess(response)
    } catch (e: Exception) {
        userResult.value = ApiError(e.message.toString())
    }
}
