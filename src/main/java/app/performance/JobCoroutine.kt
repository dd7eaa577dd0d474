package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun fetchJobs(nip: String?, holder: JobHolder){
    holder.result.value = try {
        // The second argument is always 6; nip may be null.
        val response = ApiClient.performanceApi().getJobs(nip, 6)
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
