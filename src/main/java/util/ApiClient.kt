package util

import android.app.Activity

/**
 * The call most screens make once their view is set: ApiClient.setup(this). It is no HTTP client
 * (that is network.ApiClient), and nothing in the app shows a task for it, so it does nothing.
 */
object ApiClient {
    fun setup(activity: Activity) {}
}
