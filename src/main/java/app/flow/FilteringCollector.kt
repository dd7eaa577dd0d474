package app.flow

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.FlowCollector

class FilteringCollector<T>(
    val changed: Ref.BooleanRef,
    val downstream: FlowCollector<T>,
    val predicate: suspend (T) -> Boolean,
) : FlowCollector<T> {

    // Skips values while the predicate holds, then passes every value through.
    override suspend fun emit(value: T) {
        // Once changed is set, the predicate is never called again.
        if (changed.element) {
            downstream.emit(value)
        } else if (!predicate.invoke(value)) {
            changed.element = true
            downstream.emit(value)
        }
    }
}
