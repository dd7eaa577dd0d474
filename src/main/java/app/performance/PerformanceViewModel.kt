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

    // The names the screen and its listeners use for the same three values.
    val checkSubmitState get() = submitResult
    val submitFlow get() = submitResult
    val performanceResult get() = updateResult
    val updateFlow get() = updateResult
    val performanceImage get() = detailResult

    /** Loads the entry id for editing. */
    fun getPerformanceViewModel(token: String, id: String) {
        detailResult.value = LoadingState
        viewModelScope.launch { detailPerformance(token, id, this@PerformanceViewModel) }
    }
}
