package id.go.valdazo.epresence.model

import Q2.b_2

/**
 * Each field stays null when absent, and a null data list differs from an empty one.
 */
data class HistoryServiceResponse(
    @field:b_2("data") val data: List<HistoryServiceItem>? = null,
    @field:b_2("message") val message: String? = null,
    @field:b_2("status") val status: Boolean? = null)
