// Points the shrunk name L3.d_2 at kotlin.Lazy.
package L3

typealias d_2<T> = Lazy<T>
