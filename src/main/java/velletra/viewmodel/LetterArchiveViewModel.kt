package velletra.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import app.velletra.arsip.ResponseHandler

class LetterArchiveViewModel : ViewModel() {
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

    var selectedId: String? = null
    var selectedText: String? = null

    fun archiveLetter(
        id: Int,
        token: String
    ){
        loadingLive.setValue(true)
        // The Int id is sent as decimal text, for example 42 becomes "42" and -3 becomes "-3".
        ApiClient.getVelletraService().archiveLetter(token, id.toString()).enqueue(
            ResponseHandler(
                this, 10
            )
        )
    }
}
