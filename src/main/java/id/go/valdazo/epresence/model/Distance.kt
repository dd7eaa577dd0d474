/*
 * Pairs a text info label with a numeric distance value.
 */
package id.go.valdazo.epresence.model

data class Distance(
    val info: String,
    val distance: Double
)
