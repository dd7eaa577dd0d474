/*
 * Adapts a function into a LiveData Observer that forwards each new value to it.
 */
package app.velletra

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverWrapper(
        val function: (Any?) -> Any?,
        // tag of the creating call site; every kind behaves the same
        val kind: Int
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Matches any Observer that is also a FunctionAdapter wrapping an equal function, consistent
     * with hashing the function.
     */
    override fun equals(other: Any?): Boolean = other is Observer<*> && other is FunctionAdapter &&
            function == other.functionDelegate

    override fun hashCode(): Int = function.hashCode()
}
