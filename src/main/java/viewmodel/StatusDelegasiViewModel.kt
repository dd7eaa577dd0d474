package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import app.velletra.arsip.ArsipCallbackHandler

/**
 * Whether the user's signature is delegated, for WebViewActivity's menu (ArsipCallbackHandler kind
 * 10): resultLive takes the StatusDelegasiResponse, errorLive the failure text. loadingLiveRef is
 * the same object as loadingLive.
 */
class StatusDelegasiViewModel : ViewModel() {
    val loadingLive = MutableLiveData<Boolean>()
    val loadingLiveRef: MutableLiveData<Boolean> = loadingLive

    val resultLive = MutableLiveData<Any>()

    val errorLive = MutableLiveData<Any>()

    fun fetchStatus(token: String) {
        loadingLive.setValue(true)
        (ApiClient.getVelletraService().getDelegationStatus(token) as Call<Any>).enqueue(
            ArsipCallbackHandler(this, 10)
        )
    }
}
