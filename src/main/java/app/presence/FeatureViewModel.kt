/*
 * Holds two observable result streams: features, filled by loadFeatures, and timeVerified, which
 * verifyTime writes from outside. Each stream moves to LoadingState, then to ApiSuccess holding
 * the response or to ApiError holding the exception message.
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

class FeatureViewModel : ViewModel() {
    private val mutableFeatures = MutableLiveData<Any>()
    val features: LiveData<Any> get() = mutableFeatures

    /**
     * This is public and mutable because verifyTime writes to it. timeVerified is the read-only
     * view for observers.
     */
    val mutableTimeVerified = MutableLiveData<Any>()
    val timeVerified: LiveData<Any> get() = mutableTimeVerified

    fun loadFeatures(baseUrl: String, token: String, appVersion: String) {
        mutableFeatures.value = LoadingState
        viewModelScope.launch {
            try {
                val result = ApiClient.getService(baseUrl).getFeatures(token, appVersion)
                mutableFeatures.value = ApiSuccess(result)
            } catch (e: Exception) {
                mutableFeatures.value = ApiError(e.message.toString())
            }
        }
    }
}
