package app.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadingState
import kotlinx.coroutines.launch

/**
 * The add/edit screen's requests: a new entry (submitResult), an update (updateResult) and the
 * entry to edit (detailResult), each posted as LoadingState, ApiSuccess or ApiError by the
 * functions of this package.
 */
class PerformanceViewModel : ViewModel() {
    val submitResult = MutableLiveData<Any>()
    val updateResult = MutableLiveData<Any>()
    val detailResult = MutableLiveData<Any>()

    /** Loads the entry id for editing. */
    fun loadDetail(token: String, id: String) {
        detailResult.value = LoadingState
        viewModelScope.launch { detailPerformance(token, id, this@PerformanceViewModel) }
    }
}
