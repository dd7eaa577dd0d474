package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import retrofit2.Call
import app.velletra.arsip.ResponseHandler

class LetterDeleteViewModel : ViewModel() {
    val startLive = MutableLiveData<Any>()
    /**
     * Each Ref is the same instance as its field, so observing either one gives the same values.
     */
    val startLiveRef: MutableLiveData<Any> = startLive

    val errorLive = MutableLiveData<Any>()

    val loadingLive = MutableLiveData<Boolean>()
    val loadingLiveRef: MutableLiveData<Boolean> = loadingLive

    val resultLive = MutableLiveData<Any>()
    val resultLiveRef: MutableLiveData<Any> = resultLive

    var errorType: String? = null
    var errorDesc: String? = null

    /**
     * The names ResponseHandler fills this view model by: result is startLive (the page), loading
     * errorLive, showProgress loadingLive (the refresh flag) and errorMessage resultLive (the
     * failure text).
     */
    val result: MutableLiveData<Any> get() = startLive
    val loading: MutableLiveData<Any> get() = errorLive
    val showProgress: MutableLiveData<Boolean> get() = loadingLive
    val errorMessage: MutableLiveData<Any> get() = resultLive

    fun deleteLetter(
        id: Int,
        token: String
    ){
        loadingLive.setValue(true)
        // The Int id is sent as decimal text, for example 42 becomes "42" and -3 becomes "-3".
        (ApiClient.getVelletraService().getCorrectedArchive(token, id.toString()) as Call<Any>).enqueue(
            ResponseHandler(
                this, 9
            )
        )
    }
}
