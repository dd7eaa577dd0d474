package id.go.valdazo.epresence.model.performance

import Q2.b_2

/**
 * Every field defaults to null, which also gives a no-argument constructor.
 */
data class DetailPerformanceResponse(
    @b_2("data")
    val data: DataPerformance? = null,

    @b_2("status")
    val status: String? = null
)
