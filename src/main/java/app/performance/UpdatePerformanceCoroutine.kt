package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun updatePerformance(
    periodId: String?,
    kegKey: String?,
    kegiatan: String?,
    dateHADF: String?,
    dateFEndDate: String?,
    lokasi: String?,
    sts: String?,
    vm: PerformanceViewModel) {
    // All arguments, sts included, pass through unchanged even when null; any exception lands in
    // updateResult as ApiError.
    vm.updateResult.value = try {
        val response = ApiClient.performanceApi().updateActivity(
            periodId,
            kegKey,
            kegiatan,
            dateHADF,
            dateFEndDate,
            lokasi,
            sts
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
