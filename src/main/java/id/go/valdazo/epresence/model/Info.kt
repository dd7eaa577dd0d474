package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * Unlike the response classes, status here is a String, not a Boolean.
 */
data class Info(
    @field:b_2("info") val info: String? = null,
    @field:b_2("status") val status: String? = null
)
