package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * Both fields may be null; a missing status is not success.
 */
data class ClockInOutResponse(
    @field:b_2("message")
    val message: String? = null,
    @field:b_2("status")
    val status: Boolean? = null
)
