/*
 * Each fetchLetters call turns loadingLive on and queues one getIncomingList request, with a
 * TaggedDispatcher holding this view model and 10 as its callback.
 */
package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import dispatch.TaggedDispatcher

class SuratMasukViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()
    val startLiveRef: MutableLiveData<Any> = startLive

    val errorLive = MutableLiveData<Any>()
    val errorLiveRef: MutableLiveData<Any> = errorLive

    val loadingLive = MutableLiveData<Boolean>()
    val loadingLiveRef: MutableLiveData<Boolean> = loadingLive

    val resultLive = MutableLiveData<Any>()
    val resultLiveRef: MutableLiveData<Any> = resultLive

    var errorType: String? = null
    var errorDesc: String? = null

    fun fetchLetters(
        token: String
    ){
        // setValue needs the main thread, so fetchLetters must be called from it; the enqueued
        // call then runs in the background.
        loadingLive.setValue(true)
        (ApiClient.getVelletraService().getIncomingList(token) as Call<Any>).enqueue(
            TaggedDispatcher(
                this, 10
            )
        )
    }
}
