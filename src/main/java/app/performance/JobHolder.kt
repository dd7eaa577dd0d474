package app.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadingState
import kotlinx.coroutines.launch

/** The job picker's request: the jobs to choose from (result, read by the screen as jobData). */
class JobHolder : ViewModel() {
    val result = MutableLiveData<Any>()
    val jobData get() = result

    fun execute(token: String) {
        result.value = LoadingState
        viewModelScope.launch { fetchJobs(token, this@JobHolder) }
    }
}
