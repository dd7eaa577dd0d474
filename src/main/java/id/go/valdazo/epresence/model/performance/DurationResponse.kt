package id.go.valdazo.epresence.model.performance

import Q2.b_2

/**
 * Both the list and its entries may be null; check each.
 */
data class DurationResponse(
    @b_2("sub_pekerjaan")
    val subPekerjaan : List<SubPekerjaanItem?>? = null
)
