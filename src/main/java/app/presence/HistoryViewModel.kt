/*
 * Loads the history for one nip and period and exposes it through history, which moves from
 * LoadingState to ApiSuccess or ApiError.
 */
package app.presence

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import kotlinx.coroutines.launch
import network.ApiClient

class HistoryViewModel : ViewModel() {
    private val mutableHistory = MutableLiveData<Any>()
    val history: LiveData<Any> get() = mutableHistory

    /**
     * month may be null and is passed on unchanged. If calls overlap, whichever request finishes
     * last sets the final value.
     */
    fun loadHistory(baseUrl: String, nip: String, year: String, month: String?) {
        mutableHistory.value = LoadingState
        viewModelScope.launch {
            try {
                val result = ApiClient.getService(baseUrl).getHistory(nip, year, month)
                mutableHistory.value = ApiSuccess(result)
            } catch (e: Exception) {
                // A null exception message becomes the text "null".
                mutableHistory.value = ApiError(e.message.toString())
            }
        }
    }
}
