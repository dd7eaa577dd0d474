/*
 * Requests the getKonsepKhususList data, with no page number, each time fetchKonsepKhusus runs,
 * setting loadingLive true and passing the reply to a ResponseHandler built from this view model
 * and 14.
 */
package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import app.velletra.arsip.ResponseHandler

class KonsepKhususViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()
    val startLiveRef: MutableLiveData<Any> = startLive

    val errorLive = MutableLiveData<Any>()
    /**
     * Same object as errorLive, so values posted on either name reach all observers.
     */
    val errorLiveRef: MutableLiveData<Any> = errorLive

    val loadingLive = MutableLiveData<Boolean>()
    val loadingLiveRef: MutableLiveData<Boolean> = loadingLive

    val resultLive = MutableLiveData<Any>()

    var errorType: String? = null
    var errorDesc: String? = null

    fun fetchKonsepKhusus(
        token: String
    ){
        loadingLive.setValue(true)
        (ApiClient.getVelletraService().getKonsepKhususList(token) as Call<Any>).enqueue(
            ResponseHandler(
                this, 14
            )
        )
    }
}
