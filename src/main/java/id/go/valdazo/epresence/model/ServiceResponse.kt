package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * A null status means no value was given, which is distinct from false.
 */
data class ServiceResponse(
    @field:b_2("message") val message: String? = null,
    @field:b_2("status") val status: Boolean? = null)
