/*
 * Calls loginUser with credentials read from local storage and stores an ApiSuccess or ApiError in
 * vm.userPerformanceResult.
 */
package app.performance

import android.app.Application
import android.content.Context
import network.ApiClient
import api.ApiError
import api.ApiSuccess
import com.orhanobut.hawk.Hawk

suspend fun fetchUserPerformance(vm: PerformanceLiveDataHolder) {
    // The nip and password the app's login saved; the outcome goes to userPerformanceResult.
    val prefs = vm.getApplication<Application>().getSharedPreferences("loginPrefsFile", Context.MODE_PRIVATE)
    // The preferences lookup sits outside the try, so a failure there propagates instead of
    // becoming an ApiError.
    vm.userPerformanceResult.value = try {
        // Missing keys fall back to empty strings, for the nip from the private preferences file
        // and for the password from Hawk.
        val response = ApiClient.performanceApi().loginUser(
            prefs.getString("nip", ""),
            Hawk.get("password", "")
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}
