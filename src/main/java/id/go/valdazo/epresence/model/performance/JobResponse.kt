package id.go.valdazo.epresence.model.performance

import Q2.b_2

/**
 * Both the list and its entries may be null; check each.
 */
data class JobResponse(
    @b_2("pekerjaan")
    val pekerjaan: List<PekerjaanItem?>? = null
)
