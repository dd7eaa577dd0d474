package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun fetchPerformance(nip: String?, nourut: Int, tahun: String?, vm: PerformanceLiveDataHolder) {
    vm.performanceResult.value = try {
        // tahun is a nullable String here, unlike the Int in fetchDuration; exceptions become
        // ApiError.
        val response = ApiClient.performanceApi().getActivityList(
            nip, nourut, tahun
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
