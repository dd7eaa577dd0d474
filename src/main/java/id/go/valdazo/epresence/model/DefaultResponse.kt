package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * Both fields nullable; callers must handle null status and message.
 */
data class DefaultResponse(
    @field:b_2("message")
    val message: String? = null,
    @field:b_2("status")
    val status: Boolean? = null
)
