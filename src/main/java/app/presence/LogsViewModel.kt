package app.presence

import android.app.Application
import androidx.lifecycle.ViewModel
import app.helpers.MultiTypeHelper

class LogsViewModel(application: Application) : ViewModel() {
    private val repository: MultiTypeHelper = MultiTypeHelper(application)

    /**
     * Delegates directly to the helper, and a null month is passed unchanged.
     */
    fun queryLogs(month: String?, year: String) = repository.queryLogs(month, year)
}
