/*
 * Builds one Handler bound to the main looper and keeps it wrapped in c_2, created once when the
 * object is first initialized. Creation goes through the Looper.createHandler extension, which
 * chooses its path by SDK level.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

import app.mainthread.c_2

import java.lang.reflect.Constructor

object MainThreadHandler {

    /**
     * Any exception thrown while creating or wrapping the handler is swallowed by runCatching,
     * which leaves this field null.
     */
    private val handler: c_2? =
        runCatching { c_2(Looper.getMainLooper().createHandler(), false) }.getOrNull()

    @Volatile
    private var choreographer: Choreographer? = null

    // Creates an asynchronous handler for this looper, looked up reflectively
    @JvmStatic
    fun Looper.createHandler(): Handler {
        // From API 28 the static createAsync factory is invoked reflectively, with the null
        // receiver marking a static call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            val created = Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, this)
            return created as Handler
        }
        // Below API 28 the three-argument constructor that takes an async flag is tried. If it
        // does not exist, a plain Handler is returned instead.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java,
                Handler.Callback::class.java,
                Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            return Handler(this)
        }
        return constructor.newInstance(this, null, true)
    }

}
