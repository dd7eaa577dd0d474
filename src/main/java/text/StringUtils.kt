package text

import android.util.Log

object StringUtils {

    /** true when text holds part; a null text holds nothing. */
    fun containsText(text: String?, part: String): Boolean = text != null && text.contains(part)

    /** Logs prefix followed by message as an error under tag. */
    fun logError(prefix: String, message: String?, tag: String) {
        Log.e(tag, prefix + message)
    }
}
