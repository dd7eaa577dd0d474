package velletra.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import network.ApiClient
import app.velletra.arsip.ResponseHandler
import retrofit2.Call as ApiCall
import id.go.valdazo.epresence.model.velletra.ResponStandar

class LetterApprovalViewModel : ViewModel() {

    val startLoading = MutableLiveData<Any>()

    val loading = MutableLiveData<Boolean>()

    val result = MutableLiveData<Any>()

    /** The failure text ResponseHandler 8 reports. */
    val errorMessage = MutableLiveData<String>()

    fun approveOrReject(token: String, idSurat: String, keterangan: String, tujuan: String, kondisi: String) {
        loading.setValue(true)

        // An empty kondisi or tujuan ends the call here, loading off again, and no request is
        // sent.
        if (kondisi.isEmpty() || tujuan.isEmpty()) {
            loading.setValue(false)
            return
        }

        Log.d("status_surat", "$kondisi/$tujuan")

        // "setujui" goes to the approval endpoint, any other status to the one that also takes the note
        val call: ApiCall<ResponStandar> = if (kondisi.equals("setujui", ignoreCase = true)) {
            // The match ignores case, so "Setujui" also takes this path; keterangan is not sent
            // here.
            ApiClient.getVelletraService().approveLetter(token, idSurat, tujuan)
        } else {
            ApiClient.getVelletraService().rejectLetter(token, idSurat, keterangan, tujuan)
        }

        @Suppress("UNCHECKED_CAST")
        call.enqueue(ResponseHandler(this, 8) as retrofit2.Callback<ResponStandar>)
    }
}
