package viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.ApiError
import api.ApiSuccess
import api.LoadingState
import kotlinx.coroutines.launch
import network.ApiClient

/**
 * Login at the central server, for the login screen and for refreshing the stored user data.
 */
class AccountViewModel : ViewModel() {
    private val mutableResult = MutableLiveData<Any>()
    val result: LiveData<Any> get() = mutableResult

    fun login(version: String, nip: String, password: String) {
        // Observers see LoadingState first, then ApiSuccess with the UserResponse or ApiError.
        mutableResult.value = LoadingState
        viewModelScope.launch {
            try {
                val response = ApiClient.getDefaultService().login(nip, password, version)
                mutableResult.value = ApiSuccess(response)
            } catch (e: Exception) {
                mutableResult.value = ApiError(e.message.toString())
            }
        }
    }
}
