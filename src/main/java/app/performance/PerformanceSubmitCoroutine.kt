/*
 * Saves a new performance activity through saveActivity, passing all six nullable arguments
 * through unchanged, and records the outcome in vm.submitResult as ApiSuccess or ApiError.
 */
package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess

suspend fun submitPerformance(
    token: String?,
    idSubPekerjaan: String?,
    tglKinerja: String?,
    jamMulai: String?,
    jamSelesai: String?,
    uraianPekerjaan: String?,
    vm: PerformanceViewModel) {
    vm.submitResult.value = try {
        val response = ApiClient.performanceApi().saveActivity(
            token,
            idSubPekerjaan,
            tglKinerja,
            jamMulai,
            jamSelesai,
            uraianPekerjaan
        )
        ApiSuccess(response)
    } catch (e: Exception){
        // A null exception message becomes the literal text "null", since the string template
        // turns it into text.
        ApiError("${e.message}")
    }
}
