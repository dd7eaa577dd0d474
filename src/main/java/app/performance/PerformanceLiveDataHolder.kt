package app.performance

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import api.LoadingState
import kotlinx.coroutines.launch

/**
 * The work-log list screen's requests: the work-log login (userPerformanceResult) and the entries
 * of one status (performanceResult). The login reads the credentials saved at the app's login,
 * so it needs the Application.
 */
class PerformanceLiveDataHolder(application: Application) : AndroidViewModel(application) {
    val performanceResult = MutableLiveData<Any>()
    val userPerformanceResult = MutableLiveData<Any>()

    fun fetchPerformance(status: Int, token: String, pnsId: String) {
        performanceResult.value = LoadingState
        viewModelScope.launch { app.performance.fetchPerformance(token, status, pnsId, this@PerformanceLiveDataHolder) }
    }

    fun fetchUserPerformance() {
        userPerformanceResult.value = LoadingState
        viewModelScope.launch { app.performance.fetchUserPerformance(this@PerformanceLiveDataHolder) }
    }
}
