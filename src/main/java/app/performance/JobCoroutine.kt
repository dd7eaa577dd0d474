package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun fetchJobs(token: String?, holder: JobHolder){
    holder.jobs.value = try {
        // The second argument is always 6; token may be null.
        val response = ApiClient.performanceApi().getJobs(token, 6)
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
