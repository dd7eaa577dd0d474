// Points the shrunk name X3.a_2 at kotlin's Function0.
package X3

typealias a_2<R> = () -> R
