package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun fetchDuration(subJobs: String, tahun: Int, holder: DurationHolder){
    // Failures are stored in holder.result as ApiError instead of being thrown.
    holder.result.value = try {
        val response = ApiClient.performanceApi().getSubJobs(
           subJobs,
           tahun
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
