// Stand-in for a shrunk bag of library statics: a = OkHttp's task log line, p = its duration format, l = kotlin.io closeFinally.
package a

import java.io.Closeable
import java.util.logging.Logger

object a_2 {
    @JvmStatic
    fun a(task: Any, queue: Any, message: String) {
        Logger.getLogger("okhttp3.internal.concurrent.TaskRunner").fine("$queue $message: $task")
    }

    @JvmStatic
    fun p(ns: Long): String = "${ns / 1_000_000L} ms"

    @JvmStatic
    fun l(closeable: Closeable?, cause: Throwable?) {
        if (closeable == null) return
        if (cause == null) {
            closeable.close()
        } else {
            try {
                closeable.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }
}
