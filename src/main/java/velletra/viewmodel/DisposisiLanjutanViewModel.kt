package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import app.velletra.arsip.ResponseHandler

/**
 * DisposisiLanjutanActivity's two requests. The action list (ResponseHandler kind 12): result takes
 * the TindakanResponse, errorMessage the "type:desc" failure text, loading the
 * loading flag. The disposition itself (TaggedDispatcher kind 7, sent by ClickDispatcher kind 7):
 * resultLive takes the ResponStandar, errorLive the failure text,
 * loadingLive the loading flag.
 */
class DisposisiLanjutanViewModel : ViewModel() {
    val result = MutableLiveData<Any>()

    val loading = MutableLiveData<Boolean>()

    val errorMessage = MutableLiveData<Any>()

    var errorType: String? = null
    var errorDesc: String? = null

    val loadingLive = MutableLiveData<Boolean>()

    val resultLive = MutableLiveData<Any>()

    val errorLive = MutableLiveData<Any>()

    var errorTypesendDisposisi: String? = null
    var errorDescsendDisposisi: String? = null

    fun fetchTindakan(token: String) {
        loading.setValue(true)
        (ApiClient.getVelletraService().getActionList(token) as Call<Any>).enqueue(
            ResponseHandler(this, 12)
        )
    }
}
