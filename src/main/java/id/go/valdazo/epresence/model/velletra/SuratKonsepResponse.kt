package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * The draft list. All fields default to null.
 */
data class SuratKonsepResponse(

	@field:SerializedName("data")
	val data: List<DataItemSuratKonsep>? = null,

	@field:SerializedName("status")
	val status: String? = null
)
