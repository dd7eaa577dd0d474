/*
 * Sends one getArchiveList request per fetchPage call; loading is set to true first and the reply
 * is left to a TaggedDispatcher holding this view model and 6.
 */
package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import dispatch.TaggedDispatcher

class ArsipLainViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()
    val startLiveRef: MutableLiveData<Any> = startLive

    val errorLive = MutableLiveData<Any>()

    val loadingLive = MutableLiveData<Boolean>()
    val loadingLiveRef: MutableLiveData<Boolean> = loadingLive

    val resultLive = MutableLiveData<Any>()
    val resultLiveRef: MutableLiveData<Any> = resultLive

    var errorType: String? = null
    var errorDesc: String? = null

    fun fetchPage(
        page: Int,
        token: String
    ){
        // The true value reaches observers of loadingLive and loadingLiveRef alike, since both
        // name one object; nothing here resets it.
        loadingLive.setValue(true)
        // The Int page is sent as decimal text, for example 42 becomes "42" and -3 becomes "-3".
        (ApiClient.getVelletraService().getArchiveList(token, page.toString()) as Call<Any>).enqueue(
            TaggedDispatcher(
                this, 6
            )
        )
    }
}
