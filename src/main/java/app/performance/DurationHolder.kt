package app.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadingState
import kotlinx.coroutines.launch

/** The duration picker's request: the sub-jobs of one job with their standard times. */
class DurationHolder : ViewModel() {
    val durations = MutableLiveData<Any>()

    fun getDurations(token: String, id: Int) {
        durations.value = LoadingState
        viewModelScope.launch { fetchDuration(token, id, this@DurationHolder) }
    }
}
