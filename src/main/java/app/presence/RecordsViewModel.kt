/*
 * Loads records for one nip, year and optional month through the default service and publishes
 * LoadingState, then ApiSuccess or ApiError, on records.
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

class RecordsViewModel : ViewModel() {
    private val mutableRecords = MutableLiveData<Any>()
    val records: LiveData<Any> get() = mutableRecords

    /**
     * Unlike the history load, this takes a token and no base URL. Calls launched close together
     * can finish out of order, and the last to finish sets records.
     */
    fun loadRecords(token: String, nip: String, year: String, month: String?) {
        mutableRecords.value = LoadingState
        viewModelScope.launch {
            try {
                val result = ApiClient.getDefaultService().getRecords(token, nip, year, month)
                mutableRecords.value = ApiSuccess(result)
            } catch (e: Exception) {
                mutableRecords.value = ApiError(e.message.toString())
            }
        }
    }
}
