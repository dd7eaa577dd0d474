// Stand-in for datatransport's runtime Logging: tag prefixing, debug and error lines.
package logging

import android.util.Log

object Logging {
    @JvmStatic
    fun tagFor(tag: String): String = "TRuntime.$tag"

    @JvmStatic
    fun debug(tag: String, message: String, arg: Any?) {
        val prefixed = tagFor(tag)
        if (Log.isLoggable(prefixed, Log.DEBUG)) Log.d(prefixed, String.format(message, arg))
    }

    @JvmStatic
    fun error(tag: String, message: String, e: Throwable) {
        Log.e(tagFor(tag), message, e)
    }
}
