/*
 * Asks the central server to verify the time using the header and writes ApiSuccess or ApiError
 * into the view model's mutableTimeVerified. No loading state is set first.
 */
package app.presence

import api.ApiError
import api.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ApiClient
import network.ServerConfig

fun verifyTime(
    header: String,
    viewModel: FeatureViewModel,
    scope: CoroutineScope
) {
    // The scope must run on the main thread for these value assignments.
    scope.launch {
        try {
            val result = ApiClient.getService(ServerConfig.centralUrl).verifyTime(header)
            viewModel.mutableTimeVerified.value = ApiSuccess(result)
        } catch (e: Exception) {
            viewModel.mutableTimeVerified.value = ApiError(e.message.toString())
        }
    }
}
