package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun fetchPerformance(token: String?, status: Int, idPns: String?, vm: PerformanceLiveDataHolder) {
    vm.performanceResult.value = try {
        // idPns is a nullable String here, unlike the Int in fetchDuration; exceptions become
        // ApiError.
        val response = ApiClient.performanceApi().getActivityList(
            token, status, idPns
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
