package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import app.velletra.arsip.ArsipCallbackHandler

/**
 * One special draft for DetailKonsepKhusus (ArsipCallbackHandler kind 12): resultLive takes the
 * KonsepKhususDetailResponse. loadingLiveRef is the same object as loadingLive.
 */
class KonsepKhususDetailViewModel : ViewModel() {
    val loadingLive = MutableLiveData<Boolean>()
    val loadingLiveRef: MutableLiveData<Boolean> = loadingLive

    val resultLive = MutableLiveData<Any>()

    fun fetchDetail(token: String, id: String) {
        loadingLive.setValue(true)
        (ApiClient.getVelletraService().getKonsepKhususDetail(token, id) as Call<Any>).enqueue(
            ArsipCallbackHandler(this, 12)
        )
    }
}
