/*
 * Fetches one performance entry's detail via getPerformanceDetail and stores an ApiSuccess or an
 * ApiError with the exception message in vm.detailResult.
 */
package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun detailPerformance(token: String?, idDataKinerja: String?, vm: PerformanceViewModel){
    vm.detailResult.value = try {
        val response = ApiClient.performanceApi().getPerformanceDetail(
            token,
            idDataKinerja
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }

}
