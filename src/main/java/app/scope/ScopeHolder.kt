package app.scope

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel

/**
 * Coroutine scope over the given coroutineContext.
 * Closing it cancels the job of that context.
 */
class ScopeHolder(
    override val coroutineContext: CoroutineContext
) : AutoCloseable, CoroutineScope {
    override fun close() {
        // Null cause means a default cancellation exception; without a Job nothing happens.
        coroutineContext.cancel(null)
    }
}
