package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * The outgoing-letter history of HistoriActivity, filled by ResponseHandler kind 13: result takes
 * the ResultHistory, errorMessage the "type:desc" failure text, loading the refresh flag.
 */
class HistoryViewModel : ViewModel() {
    val result = MutableLiveData<Any>()

    val loading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<Any>()

    var errorType: String? = null
    var errorDesc: String? = null
}
