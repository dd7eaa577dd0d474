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
}
