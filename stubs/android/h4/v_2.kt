// Stand-in for the shrunk kotlinx.coroutines builders: a = CoroutineScope(context), b = async in a scope.
package h4

import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async

object v_2 {
    fun a(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    fun <T> b(scope: CoroutineScope, block: suspend CoroutineScope.() -> T): Deferred<T> = scope.async(block = block)
}
