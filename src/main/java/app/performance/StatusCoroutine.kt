package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun changeStatus( periodId: String?, kegKey: String?, holder: StatusHolder){
    holder.result.value = try {
        // Calls deleteJob with periodId and kegKey; failures become ApiError in holder.result.
        val response = ApiClient.performanceApi().deleteJob(
            periodId,
            kegKey
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
