package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess
import kotlinx.coroutines.CoroutineScope

suspend fun changeStatus( token: String?, idDataKinerja: String?, holder: StatusHolder){
    holder.deleteResult.value = try {
        // Calls deleteJob with token and idDataKinerja; failures become ApiError in holder.deleteResult.
        val response = ApiClient.performanceApi().deleteJob(
            token,
            idDataKinerja
        )
        ApiSuccess(response)
    } catch (e: Exception) {
        ApiError("${e.message}")
    }
}

/**
 * The coroutine ActionClickListener launches to delete the entry id: runs changeStatus.
 */
class StatusCoroutine(
    val token: String,
    val id: String,
    val viewModel: StatusHolder
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        changeStatus(token, id, viewModel)
    }
}
