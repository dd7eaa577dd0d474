/*
 * Pairs a status string with a DataItemSuratMasuk list, each null when its JSON key is absent.
 */
package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

data class SuratMasukResponse(

	@field:SerializedName("data")
	val data: List<DataItemSuratMasuk>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
