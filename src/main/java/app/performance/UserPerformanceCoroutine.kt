package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun fetchUserPerformance(vm: PerformanceLiveDataHolder) {
    vm.userPerformanceResult.value = try {
        // Sends fixed literal credentials, not caller input; the outcome goes to
        // userPerformanceResult.
        val response = ApiClient.performanceApi().loginUser(
            "YOUR_NIP",
            "YOUR_PASSWORD"
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
