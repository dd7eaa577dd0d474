// Stand-in for kotlinx.coroutines.android.HandlerContext (internal): a coroutine dispatcher that posts to a Handler.
package app.mainthread

import android.os.Handler
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher

class c_2(@JvmField val handler: Handler, @JvmField val invokeImmediately: Boolean) : CoroutineDispatcher() {
    override fun isDispatchNeeded(context: CoroutineContext): Boolean =
        !invokeImmediately || handler.looper != android.os.Looper.myLooper()

    override fun dispatch(context: CoroutineContext, block: Runnable) {
        handler.post(block)
    }
}
