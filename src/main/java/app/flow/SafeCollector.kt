/*
 * Forwards each value to delegate and shares a Ref with whoever built it, so that code can later
 * read which throwable came from downstream.
 */
package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class SafeCollector<T>(
    val delegate: FlowCollector<T>,
    val ref: Ref.ObjectRef<Throwable?>,
) : FlowCollector<T> {

    // Records an exception thrown downstream before rethrowing it.
    override suspend fun emit(value: T) {
        try {
            delegate.emit(value)
        } catch (withCurrent: Throwable) {
            ref.element = withCurrent
            throw withCurrent
        }
    }
}
