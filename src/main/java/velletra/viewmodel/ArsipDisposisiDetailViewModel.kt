package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The recipients of an archived disposition (ArsipDisposisiDetail), filled by TaggedDispatcher
 * kind 5: startLive takes the ResponsePenerimaDispo, resultLive the "type:desc" failure text, and
 * loadingLive is true while the request runs.
 */
class ArsipDisposisiDetailViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()

    val errorLive = MutableLiveData<Any>()

    val loadingLive = MutableLiveData<Boolean>()

    val resultLive = MutableLiveData<Any>()

    var errorType: String? = null
    var errorDesc: String? = null

    /**
     * The names the detail screen uses (TaskRunnable kind 18): historiData and loading are the
     * loading flag that shows its loading dialog, messageData the recipients, resultData the
     * failure text.
     */
    val historiData: MutableLiveData<Boolean> get() = loadingLive
    val loading: MutableLiveData<Boolean> get() = loadingLive
    val messageData: MutableLiveData<Any> get() = startLive
    val resultData: MutableLiveData<Any> get() = resultLive
}
