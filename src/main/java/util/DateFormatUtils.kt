package util

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Date text for the lists and details, and the factory for view models that take the
 * Application (LogsViewModel).
 */
object DateFormatUtils {
    /** "2025-05-07" → "07 Mei 2025"; text that is no yyyy-MM-dd date is returned as it is. */
    fun formatDate(date: String): String {
        return try {
            val parsed = SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) ?: return date
            SimpleDateFormat("dd MMMM yyyy", Locale("id", "ID")).format(parsed)
        } catch (e: ParseException) {
            date
        }
    }

    /** Builds the requested view model with application as its one constructor argument. */
    fun viewModelFactory(application: Application): ViewModelProvider.Factory = object : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            modelClass.getConstructor(Application::class.java).newInstance(application)
    }
}
