package id.go.valdazo.epresence.model.velletra

import com.google.gson.annotations.SerializedName

/**
 * One letter's detail. Only the envelope is known so far; the letters screens add the fields they
 * read.
 */
data class SuratDetailResponse(

	@field:SerializedName("pesan")
	val pesan: String? = null,

	@field:SerializedName("status")
	val status: String? = null
)
