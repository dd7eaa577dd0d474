package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun submitPerformance(
    nip: String?,
    password: String?,
    kegiatan: String?,
    dateHADF: String?,
    dateFenddate: String?,
    lokasi: String?,
    vm: PerformanceViewModel) {
    // Failures never propagate: any exception is stored as ApiError, with its message shown as
    // "null" when absent.
    vm.submitResult.value = try {
        val response = ApiClient.performanceApi().saveActivity(
            nip,
            password,
            kegiatan,
            dateHADF,
            dateFenddate,
            lokasi
        )
        ApiSuccess(response)
    } catch (e: Exception){
        ApiError("${e.message}")
    }
}
