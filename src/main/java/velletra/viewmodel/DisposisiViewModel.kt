package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The subordinates of DisposisiActivity, filled by ArsipCallbackHandler kind 11: startLive takes
 * the BawahanResponse, resultLive the "type:desc" failure text, loadingLive the loading flag.
 * DisposisiActivity knows these under the names below.
 */
class DisposisiViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()
    val riwayatSurat: MutableLiveData<Any> = startLive

    val errorLive = MutableLiveData<Any>()

    val loadingLive = MutableLiveData<Boolean>()
    val isLoading: MutableLiveData<Boolean> = loadingLive
    val loadingState: MutableLiveData<Boolean> = loadingLive

    val resultLive = MutableLiveData<Any>()
    val errorState: MutableLiveData<Any> = resultLive

    var selectedId: String? = null
    var selectedText: String? = null

    /** The failure's description, as the error layout shows it. */
    val errorDesc: String? get() = selectedText
}
