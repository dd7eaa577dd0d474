package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The subordinates of DisposisiActivity, filled by ArsipCallbackHandler kind 11: startLive takes
 * the BawahanResponse, resultLive the "type:desc" failure text, loadingLive the loading flag.
 */
class DisposisiViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()

    val errorLive = MutableLiveData<Any>()

    val loadingLive = MutableLiveData<Boolean>()

    val resultLive = MutableLiveData<Any>()

    var errorType: String? = null
    var errorDesc: String? = null
}
