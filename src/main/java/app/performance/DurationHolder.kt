package app.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadingState
import kotlinx.coroutines.launch

/**
 * The duration picker's request: the sub-jobs of one job with their standard times (result, read
 * by the screen as durationsList).
 */
class DurationHolder : ViewModel() {
    val result = MutableLiveData<Any>()
    val durationsList get() = result

    fun getDurations(token: String, id: Int) {
        result.value = LoadingState
        viewModelScope.launch { fetchDuration(token, id, this@DurationHolder) }
    }
}
