package id.go.valdazo.epresence.model.performance

import Q2.b_2

/**
 * Both fields default to null, so a no-argument constructor exists.
 */
data class PekerjaanItem(

	@b_2("namapekerjaan")
	val namapekerjaan: String? = null,

	@b_2("idpekerjaan")
	val idpekerjaan: String? = null
)
