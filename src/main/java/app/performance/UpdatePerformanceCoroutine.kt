package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun updatePerformance(
    token: String?,
    idDataKinerja: String?,
    idSubPekerjaan: String?,
    tglKinerja: String?,
    jamMulai: String?,
    jamSelesai: String?,
    uraianPekerjaan: String?,
    vm: PerformanceViewModel) {
    // All arguments, uraianPekerjaan included, pass through unchanged even when null; any exception lands in
    // updateResult as ApiError.
    vm.updateResult.value = try {
        val response = ApiClient.performanceApi().updateActivity(
            token,
            idDataKinerja,
            idSubPekerjaan,
            tglKinerja,
            jamMulai,
            jamSelesai,
            uraianPekerjaan
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
