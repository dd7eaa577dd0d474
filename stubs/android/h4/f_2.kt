// Points the shrunk name h4.f_2 at kotlinx.coroutines' CancellableContinuation.
package h4

typealias f_2 = kotlinx.coroutines.CancellableContinuation<Any?>
