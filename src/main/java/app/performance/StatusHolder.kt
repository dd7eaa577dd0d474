package app.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The detail screen's request: deleting the entry. ActionClickListener posts LoadingState to it
 * as state and starts StatusCoroutine; the screen observes it as statusResponseLiveData.
 */
class StatusHolder : ViewModel() {
    val result = MutableLiveData<Any>()
    val state get() = result
    val statusResponseLiveData get() = result
}
