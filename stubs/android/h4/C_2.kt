// Stand-in for kotlinx.coroutines.Dispatchers under its shrunk name: a = Dispatchers.Default.
package h4

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object C_2 {
    @JvmField
    val a: CoroutineDispatcher = Dispatchers.Default
}
