package app.performance

import network.ApiClient
import api.ApiError
import api.ApiSuccess
import kotlinx.coroutines.CoroutineScope

suspend fun changeStatus( periodId: String?, kegKey: String?, holder: StatusHolder){
    holder.result.value = try {
        // Calls deleteJob with periodId and kegKey; failures become ApiError in holder.result.
        val response = ApiClient.performanceApi().deleteJob(
            periodId,
            kegKey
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
