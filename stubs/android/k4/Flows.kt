// Points the shrunk kotlinx.coroutines.flow names at the real types: b_2 = Flow, c_2 = FlowCollector, k_2 = SharedFlow.
package k4

typealias b_2 = kotlinx.coroutines.flow.Flow<Any?>

typealias c_2 = kotlinx.coroutines.flow.FlowCollector<Any?>

typealias k_2 = kotlinx.coroutines.flow.SharedFlow<Any?>
