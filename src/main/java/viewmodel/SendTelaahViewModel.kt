package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import id.go.valdazo.epresence.model.velletra.ResponStandar
import retrofit2.Call
import app.velletra.arsip.ArsipCallbackHandler

/**
 * One letter action sent to the letters server (ArsipCallbackHandler kind 7): resultLive takes
 * the ResponStandar, errorLive the failure text; loadingLive is true while the request runs.
 */
class SendTelaahViewModel : ViewModel() {
    val loadingLive = MutableLiveData<Boolean>()

    val resultLive = MutableLiveData<Any>()

    val errorLive = MutableLiveData<Any>()

    fun send(call: Call<ResponStandar>) {
        loadingLive.setValue(true)
        (call as Call<Any>).enqueue(ArsipCallbackHandler(this, 7))
    }
}
