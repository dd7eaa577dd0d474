package app.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The detail screen's request: deleting the entry. ActionClickListener posts LoadingState to
 * deleteResult and starts StatusCoroutine; the screen observes deleteResult.
 */
class StatusHolder : ViewModel() {
    val deleteResult = MutableLiveData<Any>()
}
