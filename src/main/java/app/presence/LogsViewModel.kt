package app.presence

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.helpers.LogsRepository
import id.go.valdazo.epresence.database.Logs
import kotlinx.coroutines.launch

class LogsViewModel(application: Application) : ViewModel() {
    private val repository: LogsRepository = LogsRepository(application)

    /**
     * Delegates directly to the helper, and a null month is passed unchanged.
     */
    fun queryLogs(month: String?, year: String) = repository.queryLogs(month, year)

    /** Stores one presence log on the device; the insert runs off the main thread. */
    fun insertSingleLogDB(logs: Logs) {
        viewModelScope.launch { repository.insert(logs) }
    }
}
