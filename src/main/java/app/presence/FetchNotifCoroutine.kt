/*
 * Fetches the notification count in the given scope and publishes ApiSuccess or ApiError into
 * notifViewModel.notifications. No loading state is set first.
 */
package app.presence

import api.ApiError
import api.ApiSuccess
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import network.ApiClient

fun fetchNotif(
    header: String,
    notifViewModel: NotifViewModel,
    scope: CoroutineScope
) {
    // Assigning a LiveData value is allowed only on the main thread, so scope must dispatch there.
    scope.launch {
        try {
            val result = ApiClient.getVelletraService().getSuratNotifCount(header)
            notifViewModel.notifications.value = ApiSuccess(result)
        } catch (e: Exception) {
            notifViewModel.notifications.value = ApiError(e.message.toString())
        }
    }
}
