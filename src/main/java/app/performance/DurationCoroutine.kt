package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun fetchDuration(token: String, idPekerjaan: Int, holder: DurationHolder){
    // Failures are stored in holder.durations as ApiError instead of being thrown.
    holder.durations.value = try {
        val response = ApiClient.performanceApi().getSubJobs(
           token,
           idPekerjaan
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
