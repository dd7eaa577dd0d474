// Points the shrunk name L3.b_2 at kotlin's KotlinNullPointerException.
package L3

typealias b_2 = kotlin.KotlinNullPointerException
