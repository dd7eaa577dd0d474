/*
 * Gson model for one "pekerjaan" entry, holding its "namapekerjaan" and "idpekerjaan" strings,
 * both nullable.
 */
package id.go.valdazo.epresence.model.performance

import com.google.gson.annotations.SerializedName

data class PekerjaanItem(

	@SerializedName("namapekerjaan")
	val namapekerjaan: String? = null,

	@SerializedName("idpekerjaan")
	val idpekerjaan: String? = null
)
