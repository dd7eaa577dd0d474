package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The incoming-letter history of HistoriActivity, filled by TaggedDispatcher kind 8: startLive
 * takes the ResultHistory, errorLive the "type:desc" failure text, loadingLive the refresh flag.
 */
class HistoriSuratMasukViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()

    val loadingLive = MutableLiveData<Boolean>()

    val errorLive = MutableLiveData<Any>()

    var errorTypeHistorySuratMasuk: String? = null
    var errorDescHistorySuratMasuk: String? = null
}
