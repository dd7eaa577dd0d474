package app.presence

import api.ApiResult
import network.ApiClient

suspend fun fetchUserJob(
    baseUrl: String,
    token: String,
    viewModel: ClockViewModel
) {
    // _userResult is internal in ClockViewModel so this top-level function can write it.
    val userResult = viewModel._userResult
    try {
        val apiService = ApiClient.apiService(baseUrl)
        val response =
            apiService.fetchUser(token)
        userResult.value = ApiResult.Success(response)
    } catch (e: Exception) {
        userResult.value = ApiResult.Error(e.message.toString())
    }
}
