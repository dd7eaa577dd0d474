/*
 * Requests one letter detail by token, idsurat and idhistory through getSuratDetail, and enqueues
 * the call with a TaggedDispatcher that holds this view model and 9.
 */
package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import dispatch.TaggedDispatcher

class SuratDetailViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()
    val startLiveRef: MutableLiveData<Any> = startLive

    val loadingLive = MutableLiveData<Boolean>()

    val resultLive = MutableLiveData<Any>()
    /**
     * Same object as resultLive.
     */
    val resultLiveRef: MutableLiveData<Any> = resultLive

    /** The failure text of TaggedDispatcher kind 9; DetailKonsep shows its toast on it. */
    val errorLive = MutableLiveData<Any>()

    /**
     * The three strings go to getSuratDetail as given; fetchDetail returns before the reply comes.
     */
    fun fetchDetail(
        token: String,
        idsurat: String,
        idhistory: String
    ){
        resultLive.setValue(true)
        (ApiClient.getVelletraService().getSuratDetail(token, idsurat, idhistory) as Call<Any>).enqueue(
            TaggedDispatcher(
                this, 9
            )
        )
    }
}
