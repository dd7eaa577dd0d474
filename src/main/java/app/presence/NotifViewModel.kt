package app.presence

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

/**
 * The user's letter counts (drafts and unread incoming), fetched by fetchNotif.
 */
class NotifViewModel : ViewModel() {
    val notifications = MutableLiveData<Any>()

    fun getNotif(nip: String) {
        fetchNotif(nip, this, viewModelScope)
    }
}
