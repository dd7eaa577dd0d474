package app.performance

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.LoadingState
import kotlinx.coroutines.launch

/** The job picker's request: the jobs to choose from. */
class JobHolder : ViewModel() {
    val jobs = MutableLiveData<Any>()

    fun loadJobs(token: String) {
        jobs.value = LoadingState
        viewModelScope.launch { fetchJobs(token, this@JobHolder) }
    }
}
